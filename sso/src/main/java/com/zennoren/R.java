package com.zennoren;

/**
 * The two resources the MCMobileSSO files read, as javac needs them to compile those files once
 * for both programs. Not final, so nothing is inlined; the build deletes these classes after
 * compiling, and at run time each program's own com.zennoren.R (linked from its resources)
 * answers.
 */
public final class R {
    public static final class bool {
        public static int mc_sso_production;
    }

    public static final class string {
        public static int google_server_client_id;
    }
}
