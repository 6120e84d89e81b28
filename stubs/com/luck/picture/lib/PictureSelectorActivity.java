// Stand-in for PictureSelector's picker and camera screens: hands over to the system's document picker or camera
// app, copies what comes back into app files and returns it as PicJumpUtils' callers expect.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    public static final String EXTRA_MODE = "picture_mode";
    public static final String EXTRA_MAX = "picture_max";
    public static final String EXTRA_COMPRESS = "picture_compress";
    public static final int MODE_ALBUM = 1;
    public static final int MODE_CAMERA = 2;
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_PHOTO = 2;
    private static final int REQUEST_VIDEO = 3;
    /** result codes the camera callers read, with the file in the "path" extra */
    private static final int RESULT_PICTURE = 110;
    private static final int RESULT_VIDEO = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getIntExtra(EXTRA_MODE, MODE_ALBUM) == MODE_ALBUM) {
            // The album here is the system's document picker, unlike the library's activity, which
            // lists the device's media in its own grid; when the maximum is above one the picker
            // allows several items, and pickedMedia keeps only the first that many.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
            launch(pick, REQUEST_ALBUM);
        } else {
            new AlertDialog.Builder(this).setItems(new String[]{"拍照", "录像"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    launch(new Intent(which == 0 ? "android.media.action.IMAGE_CAPTURE" : "android.media.action.VIDEO_CAPTURE"),
                            which == 0 ? REQUEST_PHOTO : REQUEST_VIDEO);
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            }).show();
        }
    }

    private void launch(Intent intent, int request) {
        try {
            startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final int request = requestCode;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = new Intent();
                int code = RESULT_OK;
                try {
                    if (request == REQUEST_ALBUM) {
                        result.putExtra(PictureSelector.EXTRA_RESULT, pickedMedia(data));
                    } else if (request == REQUEST_PHOTO) {
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        File file = newFile("jpg");
                        OutputStream out = new FileOutputStream(file);
                        photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                        out.close();
                        result.putExtra("path", file.getPath());
                        code = RESULT_PICTURE;
                    } else {
                        result.putExtra("path", copy(data.getData()).getPath());
                        code = RESULT_VIDEO;
                    }
                } catch (Exception e) {
                    code = RESULT_CANCELED;
                }
                final int resultCodeOut = code;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(resultCodeOut, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    private ArrayList<LocalMedia> pickedMedia(Intent data) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < max; i++) {
            File file = copy(uris.get(i));
            LocalMedia item = new LocalMedia(file.getPath());
            Bitmap bitmap = compress ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (bitmap != null) {
                File small = newFile("jpg");
                OutputStream out = new FileOutputStream(small);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
                out.close();
                item.setCompressPath(small.getPath());
            }
            media.add(item);
        }
        return media;
    }

    private File copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(ext == null ? "jpg" : ext);
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        out.close();
        in.close();
        return file;
    }

    private File newFile(String ext) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, System.nanoTime() + "." + ext);
    }
}
