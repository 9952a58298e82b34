/*
 * Image helpers for capturing and picking photos and decoding them at a reduced size. startCamera
 * builds a timestamped file under DCIM/Camera, stores its path in the static pendingPhotoPath and
 * launches the camera with REQUEST_CAMERA; getPendingPhotoPath later returns that path.
 * startGalleryPicker launches a chooser with REQUEST_CHOOSE_GALLERY. getPathFromIntent turns the
 * returned Uri into a file path, first by mapping sdcard file URIs and then by querying the media
 * store. decodeSampledBitmap can read the bounds first to pick a sample size, and saveBitmap
 * writes JPEG data to a file.
 */
package com.meldeto.kestrel_android.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meldeto.kestrel_android.config.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    public static final String photoDirectory = Constants.rootDir;

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		// Takes the smaller of the rounded height and width ratios, so neither side shrinks far
		// below the request. For an image 4000 wide and 3000 high with a 1000x1000 request, the
		// ratios are 3 and 4, giving 3; the decoder may round this down to a power of two.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		
		return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmap(boolean needCheckTooBig, 
			String pathName, int reqSize) {
		// First decode border only
		BitmapFactory.Options options = new BitmapFactory.Options();
		// When the flag is false, inSampleSize keeps its default and the file decodes at full
		// size.
		if (needCheckTooBig) {
			options.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
			// no bitmap.
			BitmapFactory.decodeFile(pathName, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqSize, reqSize);
		}
		
		// Then decode border + pixel data
		options.inJustDecodeBounds = false;
		// The bounds flag must be cleared before this call or no pixels are loaded; an undecodable
		// file gives null.
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		
		return bitmap;
	}

	/*
		take photo or pick photo from gallery
	 */
    public static String getPathFromIntent(Activity activity, Intent data) {
        String picturePath;

        // A null intent or a missing data Uri yields null. A non-sdcard Uri falls back to the
        // media store query, which may return an empty string.
        if (data == null) return null;

        Uri uri = data.getData();
        if (uri == null) return null;
        picturePath = getPathFromUri(uri);
        if (TextUtils.isEmpty(picturePath)) {
            picturePath = getPathFromCursor(activity, uri);
        }

        return picturePath;
    }

    public static String getPathFromCursor(Activity activity, Uri uri) {
        String selectedPicPath = "";

        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here; an
        // empty result leaves the path as "".
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                selectedPicPath = cursor.getString(column_index);
            }
        }

        return selectedPicPath;
    }

    /**
     * Maps file:///sdcard/ and file:///mnt/sdcard/ URIs to the external storage path
     * @param uri
     * @return file path, null if failed
     */
    public static String getPathFromUri(Uri uri) {
        String picPath = null;
        String decoded = Uri.decode(uri.toString());
        String sdPrefix = "file:///sdcard" + File.separator;
        String sdPrefix0 = "file:///mnt/sdcard" + File.separator;
        if (decoded.startsWith(sdPrefix)) {
            picPath = Environment.getExternalStorageDirectory().getPath() + File.separator
                    + decoded.substring(sdPrefix.length());
        } else if (decoded.startsWith(sdPrefix0)) {
            picPath = Environment.getExternalStorageDirectory().getPath() + File.separator
                    + decoded.substring(sdPrefix0.length());
        } else {
            picPath = null;
        }

        return picPath;
    }

    // open android photo to take a photo
    public static final int REQUEST_CAMERA = 16192;
    public static final int REQUEST_CHOOSE_GALLERY = 16193;

    /**
     * Static state shared by startCamera and getPendingPhotoPath. It is reset at each camera
     * start, so a start that launches no camera later reads back as null.
     */
    private static String pendingPhotoPath = "";

    public static void startCamera(Activity activity) {
        pendingPhotoPath = "";
        // 调用系统相机
        String dir = "";
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断SD卡是否存在
        if (sdCardExist) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";

            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        // dir stays empty when external storage is not mounted; in that case only a toast is shown
        // and no camera is launched.
        if (TextUtils.isEmpty(dir)) {
            NewDataToast.createToast(activity, "无法保存照片，请检查SD卡是否挂载", true).show();
        } else {
            // The name has a timestamp to the second, so two starts within the same second reuse
            // the same file name.
            String fileName = "lumen_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            // The camera writes its full-size output to this file Uri, and pendingPhotoPath
            // records the same location as a plain path.
            Uri originUri = Uri.fromFile(new File(dir, fileName));
            pendingPhotoPath = dir + fileName;

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, originUri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public static void saveBitmap(String fileName, Bitmap bitmap, int quality) throws IOException {
        if (bitmap == null) return;
        // The JPEG is compressed fully into memory before writing. The stream is closed even if
        // the write fails, but an exception from opening the file reaches the caller.
        FileOutputStream fos = new FileOutputStream(fileName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        try {
            fos.write(baos.toByteArray());
        } finally {
            fos.close();
        }
    }

    public static void startGalleryPicker(Activity activity) {
        // The chooser wraps the pick intent, so the result arrives under REQUEST_CHOOSE_GALLERY
        // with the image Uri in the returned intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooseIntent = Intent.createChooser(intent, "选择图片");

        activity.startActivityForResult(chooseIntent, REQUEST_CHOOSE_GALLERY);
    }

    public static String getPendingPhotoPath(Activity activity) {
        if (!TextUtils.isEmpty(pendingPhotoPath)) {
            // Creates Constants.rootDir if it is missing before returning the path; the photo
            // itself is stored under DCIM/Camera.
            File dir = new File(photoDirectory);
            if (!dir.exists()) dir.mkdirs();
            return pendingPhotoPath;
        } else {
            return null;
        }
    }
}
