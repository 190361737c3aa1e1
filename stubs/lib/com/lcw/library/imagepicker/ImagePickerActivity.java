// Stand-in for the ImagePicker library (com.lcw.library.imagepicker): the picker screen, built in code; lists the
// pictures (and videos if asked) in the device's Pictures folder, optionally a camera cell, and returns the picked path.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its screen in code and walks the Pictures folder and its subfolders for files whose names
 * end in a listed extension, newest first. A tap returns that one path at once, and the camera
 * cell opens the camera. The library instead reads the device's media store and lets the user pick
 * several files and confirm.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String[] IMAGES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEOS = {".mp4", ".3gp", ".mkv", ".webm"};

    private final ImagePicker config = ImagePicker.getInstance();
    private final List<String> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        files.sort((a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));

        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * dp);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        final int camera = config.showCamera ? 1 : 0;
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size() + camera;
            }

            @Override
            public Object getItem(int position) {
                return position < camera ? null : files.get(position - camera);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < camera) {
                    TextView t = new TextView(ImagePickerActivity.this);
                    t.setText("拍照");
                    t.setGravity(Gravity.CENTER);
                    t.setBackgroundColor(0xFF444444);
                    t.setTextColor(0xFFFFFFFF);
                    t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    return t;
                }
                ImageView iv = new ImageView(ImagePickerActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                config.imageLoader.loadImage(iv, files.get(position - camera));
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (position < camera) openCamera();
            else finishWith(files.get(position - camera));
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f);
            else if ((config.showImage && isType(f.getName(), IMAGES)) || (config.showVideo && isType(f.getName(), VIDEOS)))
                files.add(f.getAbsolutePath());
        }
    }

    private static boolean isType(String name, String[] exts) {
        for (String e : exts) if (name.toLowerCase().endsWith(e)) return true;
        return false;
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The camera's picture (its "data" bitmap) is saved into the Pictures folder and returned. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        // The capture intent names no output file, so Android's camera returns only a small
        // thumbnail under "data", and the saved JPEG is thumbnail-sized. The library instead has
        // the camera write the full picture to a file.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        if (bitmap == null) return;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(file.getAbsolutePath());
    }

    private void finishWith(String path) {
        ArrayList<String> items = new ArrayList<>();
        items.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (config.imageLoader != null) config.imageLoader.clearMemoryCache();
    }
}
