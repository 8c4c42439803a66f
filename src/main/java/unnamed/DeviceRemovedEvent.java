package unnamed;

/**
 * Posted on the event bus when the user removes a device or leaves its share.
 */
public class DeviceRemovedEvent {
}
