/*
 * Runs on the IntentService worker thread to refresh the local splash cache in three steps: fetch
 * the creative list and store creatives not yet known, download the image bytes of images that
 * still have no data, then delete creatives whose start time is more than five days past. Each
 * step blocks on a Volley RequestFuture, which the worker thread allows. The steps share one Realm
 * instance opened and closed in onHandleIntent. Their order lets images of newly stored creatives
 * be downloaded in the same run.
 */
package com.zhihu.daily.library.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.zhihu.daily.library.model.Creative;
import com.zhihu.daily.library.model.LaunchImages;
import com.zhihu.daily.library.model.RealmImage;
import com.zhihu.daily.library.utils.DailySplash;
import com.zhihu.daily.library.utils.RealmGsonHelper;
import com.zhihu.daily.library.utils.SampleHttp;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class SplashDownloadService extends IntentService {

	/**
	 * Intent action that onHandleIntent checks; a null intent or one with any other action does
	 * nothing.
	 */
	private static final String DOWNLOAD_SPLASH = "com.zhihu.daily.library.services.SplashDownloadService";

	public SplashDownloadService() {
		super("SplashDownloadService");
	}

	/**
	 * Queues the refresh; startService returns at once and the work happens later on the service's
	 * worker thread.
	 */
	public static void startDownload(Context context) {
		Intent intent = new Intent(context, SplashDownloadService.class);
		intent.setAction(DOWNLOAD_SPLASH);
		context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null && DOWNLOAD_SPLASH.equals(intent.getAction())) {
			// Realm instance for this worker thread, passed to all three steps and closed once
			// they finish.
			Realm realm = Realm.getDefaultInstance();

			preFetchSplash(realm);
			startDownload(realm);
			deleteCache(realm);

			realm.close();
		}
	}

	/**
	 * 下载闪屏图片
	 *
	 * @param realm 数据库
	 */
	private void startDownload(Realm realm) {
		// Images with null data are the ones RealmImageAdapter built from a URL alone and that
		// have not been downloaded yet.
		List<RealmImage> realmImages = realm.where(RealmImage.class)
		                                    .isNull("data")
		                                    .findAll();

		if (realmImages == null || realmImages.size() == 0) {
			return;
		}

		// One transaction spans all downloads, so the bytes are committed together at the end.
		realm.beginTransaction();
		while (realmImages.size() > 0) {
			// Index 0 is taken every pass, so the loop depends on each image dropping out of the
			// isNull("data") results once its data is set; a failed download breaks out and leaves
			// the remaining images with null data for a later run.
			RealmImage realmImage = realmImages.get(0);
			byte[] imageBytes = getImageBytes(realmImage.realmGet$url());
			if (imageBytes == null) {
				break;
			}
			realmImage.realmSet$data(imageBytes);
		}

		realm.commitTransaction();
	}

	/**
	 * Downloads one image and re-encodes it as PNG bytes, returning null for an empty URL, an
	 * interrupted wait or a failed request.
	 */
	private byte[] getImageBytes(String url) {
		// The early return matters because SampleHttp queues nothing for an empty URL, so the
		// future below would never complete and get() would block forever.
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		RequestFuture<Bitmap> requestFuture = RequestFuture.newFuture();
		SampleHttp.executeImageDownloadRequest(this, url, requestFuture, requestFuture);

		byte[] imageBytes;
		try {
			Bitmap response = requestFuture.get();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 does not change the output.
			response.compress(Bitmap.CompressFormat.PNG, 100, baos);
			imageBytes = baos.toByteArray();
		} catch (InterruptedException e) {
			e.printStackTrace();
			imageBytes = null;
		} catch (ExecutionException e) {
			e.printStackTrace();
			imageBytes = null;
		}
		return imageBytes;
	}

	/**
	 * 预申请图片展示
	 *
	 * @param realm 数据库
	 */
	private void preFetchSplash(Realm realm) {
		// Fetches the creative list synchronously; a failed or interrupted request leaves the
		// string null and nothing is stored.
		RequestFuture<String> requestFuture = RequestFuture.<String> newFuture();
		SampleHttp.executeGetRequest(this, DailySplash.getPrefetchUrl(), requestFuture, requestFuture);
		Gson g = RealmGsonHelper.create();
		String jsonResultString;
		try {
			jsonResultString = requestFuture.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
			jsonResultString = null;
		} catch (ExecutionException e) {
			e.printStackTrace();
			jsonResultString = null;
		}
		if (!TextUtils.isEmpty(jsonResultString)) {
			LaunchImages images = g.fromJson(jsonResultString, LaunchImages.class);
			realm.beginTransaction();
			// Only creatives whose id is not stored yet are copied in, so existing rows, including
			// image bytes already downloaded, stay as they are.
			for (int i = 0; i < images.getCreatives().size(); i++) {
				Creative c = images.getCreatives().get(i);
				c = realm.where(Creative.class).equalTo("id", c.realmGet$id()).findFirst();
				if (c == null) {
					realm.copyToRealmOrUpdate(images.getCreatives().get(i));
				}
			}
			realm.commitTransaction();
		}
	}

	/*
	 * 删除五天前的广告数据
	 *
	 * @param realm 数据库
	 */
	private void deleteCache(Realm realm) {
		// Timestamps are in seconds: with now = 1,000,000 the cutoff is 1,000,000 - 432,000 =
		// 568,000, and creatives starting before it are removed.
		long currentTimeStamp = new Date().getTime() / 1000;
		long timeStamp = currentTimeStamp - (5 * 24 * 60 * 60);
		RealmResults<Creative> creatives = realm.where(Creative.class)
		                                        .lessThan("startTime", timeStamp)
		                                        .findAll();
		realm.beginTransaction();
		while (creatives.size() > 0) {
			Creative creative = creatives.get(0);
			// The linked track strings and the image are deleted while the creative can still be
			// read, and the creative itself goes last.
			if (creative.realmGet$impressionTracks() != null) {
				creative.realmGet$impressionTracks().deleteAllFromRealm();
			}

			if (creative.realmGet$image() != null) {
				creative.realmGet$image().removeFromRealm();
			}

			creative.removeFromRealm();
		}
		realm.commitTransaction();
	}
}
