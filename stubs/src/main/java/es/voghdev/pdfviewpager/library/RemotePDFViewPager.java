// Stand-in for PdfViewPager's RemotePDFViewPager (es.voghdev.pdfviewpager, not served): a pager
// that downloads the PDF into the cache folder (to the stand-in server when the "standin.server"
// setting names one) and reports the saved file, or the failure, on the main thread.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        Handler main = new Handler(Looper.getMainLooper());
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        // Unlike the library's download, this thread never calls onProgressUpdate; only onSuccess
        // or onFailure arrive, posted to the main thread.
        new Thread(() -> {
            try {
                HttpUrl address = HttpUrl.get(url);
                String server = System.getProperty("standin.server");
                if (server != null) {
                    HttpUrl standIn = HttpUrl.get(server);
                    // Only the scheme, host and port change; the path and query of url are kept.
                    address = address.newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build();
                }
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(destination)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                main.post(() -> listener.onSuccess(url, destination.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
