package com.elrolia.basic.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image loading (Glide 3). A source is an address or file path, a drawable id written as digits,
 * or Base64 image data.
 */
public class ImageGlideUtils {

    private static DrawableRequestBuilder<?> load(Context context, String source) {
        if (source != null && source.matches("\\d+")) {
            return Glide.with(context).load(Integer.valueOf(source));
        }
        if (source != null && (source.startsWith("data:image") || source.length() > 200 && !source.matches("^(https?:|file:|content:|android\\.resource:).*") && !new File(source).exists())) {
            String data = source.substring(source.indexOf(',') + 1);
            try {
                return Glide.with(context).load(Base64.decode(data, Base64.DEFAULT));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Glide.with(context).load(source);
    }

    public static void defaultLoadImageView(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    public static void showNoneImage(Context context, String url, ImageView imageView) {
        load(context, url).dontAnimate().into(imageView);
    }

    public static void showNoneImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url).dontAnimate().placeholder(placeholder).error(placeholder).into(imageView);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void showNoneImage(Context context, String url, ImageView imageView, int placeholder, RequestListener listener) {
        ((DrawableRequestBuilder) load(context, url).dontAnimate().placeholder(placeholder)).listener(listener).into(imageView);
    }

    /** Circular image. */
    public static void showRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new Round(context, 0)).into(imageView);
    }

    public static void showHeadRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        showRoundImage(context, url, imageView, placeholder);
    }

    /** Image with corners rounded by radius dp. */
    public static void loadCircle(Context context, String url, ImageView imageView, int radius, int placeholder) {
        load(context, url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new Round(context, radius)).into(imageView);
    }

    public static void lodingOrErrorImage(Context context, String url, ImageView imageView, int loading, int error) {
        load(context, url).placeholder(loading).error(error).into(imageView);
    }

    /** Loads the image as the view's background, bypassing both caches. */
    public static void setBackgroundSkipCache(Context context, String url, final View view) {
        load(context, url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        view.setBackground(resource);
                    }
                });
    }

    /** {width, height} of an image file, {0, 0} when unreadable. */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!TextUtils.isEmpty(path)) BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Saves the video's first frame as a JPEG in the cache folder and returns its path. */
    public static String getVideoThumb(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) return "";
            File file = new File(context.getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
            if (frame != null) {
                FileOutputStream out = new FileOutputStream(file);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Crops to a circle (radius 0) or rounds the corners by radius dp. */
    private static class Round extends BitmapTransformation {
        private final float radius;

        Round(Context context, int radiusDp) {
            super(context);
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth(), h = toTransform.getHeight();
            int size = Math.min(w, h);
            int bw = radius == 0 ? size : w, bh = radius == 0 ? size : h;
            Bitmap result = pool.get(bw, bh, Bitmap.Config.ARGB_8888);
            if (result == null) result = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (radius == 0) {
                android.graphics.Matrix m = new android.graphics.Matrix();
                m.setTranslate(-(w - size) / 2f, -(h - size) / 2f);
                shader.setLocalMatrix(m);
            }
            paint.setShader(shader);
            if (radius == 0) {
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, bw, bh), radius, radius, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            return "mc.round." + radius;
        }
    }
}
