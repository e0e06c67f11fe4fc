package huawei.w3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.stub.gateway.ApiGateway;

import huawei.w3.ui.welcome.FrontAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: does the host's part for the app. Starts the stand-in servers behind the gateway on
 * 127.0.0.1:8380 (the app's default w3.api.host) with the sample organization, then the manifest's launcher activity,
 * and follows each activity it starts as a user does: agrees to the privacy prompt on the front screen, signs in with
 * the account of the system property "account" (default alice), and opens each tab and entry of the main screen.
 * Prints each screen's texts (and those of a dialog it shows) and saves a PNG of each in target/screens.
 * Run with: mvn test -Dtest=AppStart [-Daccount=bob]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final int MAX_SCREENS = 8;

    private final File dir = new File("target/screens");

    private int screens;

    private Dialog shownDialog;

    @Test
    public void start() throws Exception {
        ApiGateway gateway = ApiGateway.start(8380).withSampleData();
        // the device trusts the gateway's certificate, as a company's phones trust its own
        HttpServiceFactory.getInstance().setClient(gateway.client());
        Context context = RuntimeEnvironment.getApplication();
        // the system creates the manifest's content providers at start; Robolectric leaves that out
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "huawei.w3.androidx-startup");
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "huawei.w3.lifecycle-process");
        dir.mkdirs();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = null;
        for (int n = 1; main == null && intent != null && n <= MAX_SCREENS; n++) {
            Activity activity = show(intent, null);
            if (activity instanceof FrontAppActivity) {
                signIn(activity, System.getProperty("account", "alice"));
            } else if (activity instanceof MainActivity && !activity.isFinishing()) {
                main = (MainActivity) activity;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (main == null) {
            throw new AssertionError("the app did not reach its main screen");
        }
        ViewGroup tabBar = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            String label = ((TextView) tabBar.getChildAt(i)).getText().toString();
            tabBar.getChildAt(i).performClick();
            Intent entry = shadowOf(main).getNextStartedActivity();
            if (entry == null) {
                settle();
                print(main, label);
            } else {
                show(entry, label);
            }
        }
        // back on the first tab: the start ends on the signed-in main screen
        tabBar.getChildAt(0).performClick();
        settle();
        print(main, "signed in");
        gateway.stop();
    }

    /** On the front screen: agrees to the privacy prompt, types the account and signs in. */
    private void signIn(Activity front, String account) {
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("  (agrees to the privacy statement)");
            privacy.findViewById(R.id.hyperlink_positive).performClick();
        }
        System.out.println("  (signs in as " + account + ")");
        ((EditText) front.findViewById(R.id.front_account)).setText(account);
        front.findViewById(R.id.front_sign_in).performClick();
    }

    /** Shows the activity this intent starts and prints and saves it. */
    private Activity show(Intent intent, String label) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        print(controller.get(), label);
        return controller.get();
    }

    private void print(Activity activity, String label) throws Exception {
        String name = (label == null ? "" : label + " - ") + activity.getClass().getSimpleName();
        System.out.println("== screen " + (screens + 1) + ": " + name);
        View root = activity.getWindow().getDecorView().getRootView();
        printTexts(root);
        String file = name.replaceAll("[^A-Za-z0-9]+", "-");
        save(root, file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
            shownDialog = dialog;
            System.out.println("  dialog:");
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot);
            save(dialogRoot, file + "-dialog");
        }
    }

    /** Lets the screen load what it asks the servers for: the main thread runs while their answers come. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private void save(View root, String name) throws Exception {
        File file = new File(dir, String.format("%02d-%s.png", ++screens, name));
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
