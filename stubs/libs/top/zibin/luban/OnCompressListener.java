// Stand-in for the Luban image compression library (not served by Maven Central): progress
// callbacks of Luban.Builder.launch(), all delivered on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
