// Stand-in for the crash-reporting SDK's entry point, which no registry serves here, under the name
// the app calls. a(context, kits...) starts crash reporting by keeping the kits it is given; it
// sends no report.
package a.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class c {
    private static List<Object> kits = Arrays.asList();

    public static void a(Context context, Object... startedKits) {
        kits = Arrays.asList(startedKits);
    }
}
