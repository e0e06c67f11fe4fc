package com.huawei.works.contact.ui.avatar;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.handler.PhotoHandler;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ProfileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The preset avatars (array contacts_preset_avatars): the tapped one is drawn into a picture file under
 * ProfileUtil's avatar folder, which goes back to the caller in the extra "path".
 */
public class AvatarSelectActivity extends Activity {
    private static final int SIZE = 240;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        setContentView(R.layout.contacts_avatar_select_activity);
        LinearLayout list = findViewById(R.id.contacts_avatar_list);
        TypedArray presets = getResources().obtainTypedArray(R.array.contacts_preset_avatars);
        for (int i = 0; i < presets.length(); i++) {
            int res = presets.getResourceId(i, 0);
            ImageView item = new ImageView(this);
            item.setImageResource(res);
            item.setOnClickListener(v -> choose(res));
            list.addView(item, new LinearLayout.LayoutParams(SIZE / 2, SIZE / 2));
        }
        presets.recycle();
    }

    private void choose(int res) {
        Drawable drawable = getDrawable(res);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, SIZE, SIZE);
        drawable.draw(new Canvas(bitmap));
        File dir = new File(ProfileUtil.getInstance().getAvatarPath());
        File file = new File(dir, getResources().getResourceEntryName(res) + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.error(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PhotoHandler.EXTRA_PATH, file.getPath()));
        finish();
    }
}
