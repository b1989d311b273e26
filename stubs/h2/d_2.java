// Stand-in for the ad SDK: it never serves an ad.
package h2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Native ad loader. */
public class d_2 {
    private final b_2 listener;

    private d_2(b_2 listener) {
        this.listener = listener;
    }

    /** Starts a load, which always fails. */
    public void a(k3.an request) {
        if (listener == null) {
            return;
        }
        // Always posts a load failure with code 3 to the main thread, while the SDK's loader
        // requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.c(new k_2(3, "No ad: stand-in ad SDK", "stand-in")));
    }

    /** Builder of the loader. */
    public static class a_2 {
        /** Takes the native ad options. */
        public final Options b = new Options();
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** Sets the listener for loaded native ads; none is ever loaded. */
        public void b(t2.b_2.c_2 onLoaded) {
        }

        /** Sets the listener that hears about failures. */
        public void c(b_2 listener) {
            this.listener = listener;
        }

        public d_2 a() {
            return new d_2(listener);
        }

        /** Receiver of native ad options. */
        public static class Options {
            /** The options are ignored. */
            public void R2(k3.dq options) throws RemoteException {
            }
        }
    }
}
