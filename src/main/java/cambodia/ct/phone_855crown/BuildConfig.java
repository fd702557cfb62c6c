package cambodia.ct.phone_855crown;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
