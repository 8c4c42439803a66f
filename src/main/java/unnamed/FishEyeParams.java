package unnamed;

/**
 * The fisheye lens parameters of the SD and HD clarities, from the last camera info that listed
 * them; null when none did.
 */
public final class FishEyeParams {

    public static String sdParam;
    public static String hdParam;

    private FishEyeParams() {
    }
}
