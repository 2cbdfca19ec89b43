/*
 * Reads a cached response from a file in the app's cache directory and hands the bytes to a
 * subclass parser. The file name is an MD5 hex of the key, a module suffix and the app's last
 * update time, so an app update changes every name and old files are no longer found. readCache
 * reads through FileLocks under a shared read lock. A missing file, a lock timeout or any failure
 * becomes an empty Result.
 */
package com.zhihu.android.net.cache;

import com.zhihu.android.module.ModuleInfo;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class CacheReader<T> extends CacheTarget<T> {
    private File file;
    /**
     * APP 最近安装或更新的时间，参与缓存文件名的计算；-10086 表示尚未获取
     */
    private static long appUpdateTime = -10086;

    /**
     * @param cacheKey 文件key
     */
    public CacheReader(String cacheKey, Class<T> clazz) {
        super(cacheKey, clazz);

    }

    /**
     * 启动读取数据
     */
    public final Result<T> readCache() {
        Result<T> result;
        try {
            File cacheFile = getCacheFile(key);
            CacheLog.log("start read cache " + key);
            byte[] bytes = FileLocks.readBytes(cacheFile);
            // Null covers a missing file, a lock timeout, a read failure or an interrupt; a
            // zero-length file gives an empty array, which still goes to parseCache.
            if (bytes == null) {
                CacheLog.log("bytes is empty，return a empty Result");
                result = new Result<>(clazz);
            } else {
                result = parseCache(bytes, clazz);
                CacheLog.log("cache read successfully ");
            }
        } catch (Throwable e) {
            CacheLog.logError(e, "read failed " + key);
            result = new Result<>(clazz);
        } finally {
            CacheLog.log("read over " + key);
        }
        return result;
    }

    /**
     * 转换字节数组为对应的类 请自己解析
     *
     * @param bytes 字节数据
     * @param clazz 类型
     * @return 解析为java类型对象
     */
    abstract Result<T> parseCache(byte[] bytes, Class<T> clazz);


    protected File getCacheFile(String key) {
        // The file is built once per reader and kept, so later calls ignore their key argument.
        if (file == null) {
            file = buildCacheFile(key);
        }
        return file;
    }

    private static File getCacheDir() {
        File file = new File(CacheEnv.getContext().getCacheDir(), "NetCache/" + ModuleInfo.getCacheDirName());
        // A plain file sitting where the directory belongs is deleted first so that mkdirs can
        // create the directory.
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file;
    }

    /**
     * 为文件构造一个 key
     *
     * @param url 请求的 url
     */
    private static String buildKey(String url) {
        try {
            url += ModuleInfo.getKeySuffix() + getAppUpdateTime();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] md5bytes = messageDigest.digest(url.getBytes());
            BigInteger bigInt = new BigInteger(1, md5bytes);
            // Pads the hex to 32 characters; for example, a digest whose first byte is zero yields
            // 30 hex digits, which become 32 with two leading zeros.
            return String.format("%32s", bigInt.toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException ignored) {
        }
        // Fallback name when MD5 is unavailable: the hash code and length of the suffixed url.
        return (url.hashCode() + "_" + url.length());
    }

    /**
     * 获取 APP 最近安装或更新的绝对时间，如果没获取到，返回一个默认值
     */
    private static long getAppUpdateTime() {
        // If the package lookup fails, the value stays -10086, the lookup is retried on the next
        // call, and that sentinel goes into the key meanwhile.
        if (appUpdateTime == -10086) {
            try {
                appUpdateTime = CacheEnv.getContext()
                        .getPackageManager()
                        .getPackageInfo(CacheEnv.getContext().getPackageName(), 0).lastUpdateTime;
            } catch (Exception ignore) {
            }
        }
        return appUpdateTime;
    }

    /**
     * 构造一个缓存文件
     */
    public static File buildCacheFile(String url) {
        return new File(getCacheDir(), buildKey(url));
    }
}
