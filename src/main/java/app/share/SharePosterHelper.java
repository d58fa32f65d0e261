/*
 * Builds a shareable poster image from an inflated layout and hands it out as a Uri. First,
 * loadQrCodePoster inflates the layout on the shared singleton and starts loading a QR image into
 * it. Then savePoster renders that view through createPosterBitmap, writes it as a JPEG file, and
 * picks a Uri route by Android version: saveBitmapToMediaStore from R up, a direct MediaStore
 * insert on Q, FileUtils.getUriForFile from N, otherwise a plain file Uri. The context and
 * posterView fields are shared by all of these calls, so loadQrCodePoster must run before any
 * save.
 */
package app.share;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.RequestListener;
import com.evvedor.songhua.video.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import baselib.util.FileUtils;
import baselib.util.ImageLoader;
import baselib.widget.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class SharePosterHelper {

    /**
     * Set by loadQrCodePoster and used later for screen width, storage paths and the content
     * resolver; it stays null until that call.
     */
    private Context context;
    /**
     * The inflated poster layout that createPosterBitmap measures and draws; each loadQrCodePoster
     * call replaces it.
     */
    private View posterView;
    private static volatile SharePosterHelper instance;

    /**
     * Double-checked locking: the volatile field makes the instance set inside the synchronized
     * block visible to threads that skip the lock on the first null check.
     */
    public static SharePosterHelper getInstance() {
        if (null == instance) {
            synchronized (SharePosterHelper.class) {
                if (null == instance) {
                    instance = new SharePosterHelper();
                }
            }
        }
        return instance;
    }

    private SharePosterHelper() {
    }

    /**
     * Reads the first row's DATA column for the given Uri. It returns "" when the resolver gives
     * no cursor, and the finally block closes any cursor it did get.
     */
    private static String getPathFromUri(Context context, Uri uri) {
        String path = "";
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return "";
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        // Asks the SDK first, and only falls back to scanning installed packages when the SDK
        // reports no install.
        IWXAPI mWXapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean isInstalled = mWXapi.isWXAppInstalled();
        if (isInstalled) {
            return true;
        }
        // Fallback: walks every package the PackageManager returns and matches the exact package
        // name; a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建分享海报
     */
    public Bitmap createPosterBitmap() {
        // 设置对应的宽度和高度模式
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context),
                View.MeasureSpec.EXACTLY);
        // Width is pinned to the screen width, while height is AT_MOST 536870911 px, so the view
        // sizes itself to its content height with no practical cap.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (1 << 29) - 1, View.MeasureSpec.AT_MOST);
        // 把view按规格进行测量
        posterView.measure(widthMeasureSpec, heightMeasureSpec);
        // layout is needed after measure so getWidth and getHeight below are set; without it the
        // view would report zero size and createBitmap would throw.
        posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(posterView.getWidth(),
                posterView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas white first, so transparent parts of the layout come out white rather
        // than black once the bitmap is saved as JPEG.
        canvas.drawColor(Color.WHITE);
        posterView.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到相册
     */
    public Uri savePoster() {
        // Renders whatever posterView holds at this moment; if the QR image has not finished
        // loading, the placeholder is drawn instead.
        Bitmap bitmap = createPosterBitmap();
        File sdCardDir;
        // From R up the file goes to the app's save directory; below R it goes to a "posters"
        // folder at the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sdCardDir = new File(StorageUtils.getSaveDir(context) + File.separator);
        } else {
            sdCardDir = new File(Environment.getExternalStorageDirectory(), "posters");
        }
        if (!sdCardDir.exists()) {
            // mkdir creates only the last folder, so the parent directory must already exist.
            sdCardDir.mkdir();
        }
        File file = new File(sdCardDir, "share_posters.jpg");
        try {
            // The JPEG file is written on every version, even on R and above, where the returned
            // Uri points at a separate PNG in MediaStore instead.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Android Q 开始保存图片需要添加以下操作
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From R up the returned Uri is the MediaStore entry from saveBitmapToMediaStore;
                // a null from there is passed straight through.
                return saveBitmapToMediaStore(bitmap);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "share_posters.jpg");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "posters");
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                }

                // The filter matches any image row with this display name, whatever its folder, so
                // the delete below removes every such row.
                String selection = MediaStore.Images.Media.DISPLAY_NAME + "='" + "share_posters.jpg" + "'";

                // 先查询，确保已经存在时删除，避免重复保存
                ContentResolver cr = context.getContentResolver();
                String[] projection = {MediaStore.Images.Media._ID};
                Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, null, null);
                // The cursor is only used to test whether a match exists; the delete reuses the
                // same selection.
                if (cursor.moveToFirst()) {
                    cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, null);
                }
                cursor.close();
                // On Q the bitmap is compressed a second time into the new MediaStore entry under
                // Pictures/posters, and that content Uri is returned.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = cr.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                return uri;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From N up to P the file is exposed through FileUtils.getUriForFile rather
                    // than a plain file Uri.
                    return FileUtils.getUriForFile(context, file);
                }
            }
        } catch (Exception e) {
            // Any failure along the way, such as a file write error or a resolver error, ends with
            // null instead of a Uri.
            e.printStackTrace();
            return null;
        }
        // Reached only below N, because every other branch returns earlier.
        return Uri.fromFile(file);
    }

    public void loadQrCodePoster(Context context, String url, RequestListener<Drawable> listener) {
        // Stores the context on the singleton, so the later createPosterBitmap and savePoster
        // calls use this context.
        this.context = context;
        posterView = LayoutInflater.from(context)
                .inflate(R.layout.layout_share_posters, null, false);
        ImageView ivQrCode = posterView.findViewById(R.id.iv_qr_code);
        // Hands the URL, the target ImageView, a default drawable and the caller's Glide
        // RequestListener to ImageLoader.
        ImageLoader.load(url, ivQrCode, R.drawable.ic_qr_code_default, listener);
    }

    /**
     * Inserts the bitmap as a PNG under Pictures/share, replacing any image with the same name,
     * and returns its content Uri or null on failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public Uri saveBitmapToMediaStore(Bitmap bitmap) {
        long current = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // 分享图片 保存目录+文件夹名
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "share");
        // 图片名称及类型（png）
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "share_posters.png");
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // MediaStore date columns take seconds, so the millisecond clock is divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, current / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current / 1000);
        // Sets an expiry one day ahead (current plus 86400000 ms, then to seconds) on the pending
        // row; it is cleared once the write succeeds.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (current + DateUtils.DAY_IN_MILLIS) / 1000);
        // IS_PENDING 1 keeps the new row hidden from other apps until the bytes are fully written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // 同名分享图片已存在时先删除，再保存
        String select = MediaStore.Images.Media.DISPLAY_NAME + "='" + "share_posters.png" + "'";
        Cursor searchCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, select, null, null);
        // Deletes every earlier row named share_posters.png before inserting, so repeated shares
        // do not pile up copies.
        if (searchCursor.moveToFirst()) {
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, select, null);
        }
        searchCursor.close();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A false return from compress becomes an IOException, so it goes through the same
                // cleanup path as a stream failure.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }
            // Clears the values and sends only IS_PENDING 0 and a null expiry, which publishes the
            // finished image and stops it from expiring.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, select, null);
        } catch (IOException e) {
            // Removes the half-written row so no broken pending entry remains, then reports
            // failure with null.
            resolver.delete(uri, null);
            return null;
        }
        return uri;
    }
}
