/*
 * Immutable splash settings assembled through Builder and read by DailySplash. The builder checks
 * each string setting as it is set, and build derives the fixed height from the screen height
 * minus the splash bottom bar, so height has to be set before build. An unset database name falls
 * back to launch.realm, and an unset default splash id stays 0.
 */
package com.zhihu.daily.library.utils;

import android.content.Context;

import com.zhihu.daily.library.R;

public class SplashConfiguration {

	private static final String DEFAULT_DB_NAME = "launch.realm";
	protected final String dbName;
	protected final String screenWidth;
	protected final String screenHeight;
	protected final String prefetchUrl;
	protected final String bidResultUrl;
	protected final int defaultSplashId;
	/**
	 * Screen height minus the bottom bar, used in the prefetch and bid URLs.
	 */
	protected final String fixedHeight;

	private SplashConfiguration(final Builder builder) {
		this.dbName = builder.dbName == null ? DEFAULT_DB_NAME : builder.dbName;
		this.screenWidth = builder.screenWidth;
		this.screenHeight = builder.screenHeigth;
		this.prefetchUrl = builder.prefetchUrl;
		this.bidResultUrl = builder.bidResultUrl;
		this.defaultSplashId = builder.defaultSplashId;
		this.fixedHeight = builder.fixedHeight;
	}


	public static final class Builder {
		private String screenWidth;
		private String screenHeigth;
		private String dbName;
		private String prefetchUrl;
		private String bidResultUrl;
		private int defaultSplashId;
		/**
		 * Kept so build can read the bottom bar dimension from resources.
		 */
		private Context context;
		private String fixedHeight;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Each string setter rejects a null or empty value with IllegalArgumentException.
		 */
		public final Builder dbName(final String val) {
			if (val == null || val.isEmpty()) {
				throw new IllegalArgumentException("height be provided");
			}
			this.dbName = val;
			return this;
		}

		public final Builder height(final String val) {
			if (val == null || val.isEmpty()) {
				throw new IllegalArgumentException("height be provided");
			}
			this.screenHeigth = val;
			return this;
		}

		public final Builder width(final String val) {
			if (val == null || val.isEmpty()) {
				throw new IllegalArgumentException("height be provided");
			}
			this.screenWidth = val;
			return this;
		}


		/**
		 * The int overloads convert to a string and go through the same check.
		 */
		public final Builder height(final int val) {
			return height(String.valueOf(val));
		}

		public final Builder width(final int val) {
			return width(String.valueOf(val));
		}

		public final Builder bid(final String val) {
			if (val == null || val.isEmpty()) {
				throw new IllegalArgumentException("height be provided");
			}
			this.bidResultUrl = val;
			return this;
		}

		public final Builder prefetch(final String val) {
			if (val == null || val.isEmpty()) {
				throw new IllegalArgumentException("height be provided");
			}
			this.prefetchUrl = val;
			return this;
		}

		public final Builder defaultSplash(final int val) {
			this.defaultSplashId = val;
			return this;
		}

		public final SplashConfiguration build() {
			// fixedHeight is worked out here and not in a setter, so the order in which the
			// setters are called does not matter.
			fixedHeight = getFixScreenHeight(context);
			return new SplashConfiguration(this);
		}

		private String getFixScreenHeight(Context context) {
			int bottomHeight = context.getResources().getDimensionPixelSize(R.dimen.activity_splash_bottom_height);
			// Throws NumberFormatException if height was never set or is not a number; height 1920
			// with a bottom bar of 192 pixels gives "1728".
			int screen = Integer.valueOf(screenHeigth);
			return String.valueOf(screen - bottomHeight);
		}


	}

}
