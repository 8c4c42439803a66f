package unnamed;

import android.os.Message;

/**
 * Builds the handler messages the models post: {@code what}, arg1 and obj.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static Message build(int what, int arg1, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        message.obj = obj;
        return message;
    }

    public static Message build(int what, int arg1) {
        return build(what, arg1, null);
    }

    public static Message build(int what, Object obj) {
        return build(what, 0, obj);
    }
}
