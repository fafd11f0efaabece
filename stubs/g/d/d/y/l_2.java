/* Stand-in (stubs/): FirebaseRemoteConfigSettings (obfuscated g.d.d.y.l_2) and its Builder b. */
package g.d.d.y;

public class l_2 {
    public final long minimumFetchIntervalInSeconds;

    public l_2(b builder, Object unused) {
        minimumFetchIntervalInSeconds = builder.a;
    }

    public static class b {
        /** minimumFetchIntervalInSeconds */
        public long a = 43200L;
    }
}
