/*
 * Catches any uncaught exception in the process and saves a crash report. init stores the context,
 * keeps the previous default handler and installs this singleton in its place. For a non-null
 * throwable, handlerCrash builds the report: version code and name, each static field of
 * android.os.Build as name=value, then the stack traces. saveInfo logs it and writes it to a new
 * file under the app's files directory, and then the process is killed. Only a null throwable is
 * passed on to the previous handler.
 */
package com.norvimex.sdk.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.norvimex.sdk.util.CommUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @name CrashHandler
 * @description 捕获SDK异常类
 */
@SuppressWarnings({"unused"})
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // 上下文
    private Context _context;

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler _defaultHandler;

    // 私有
    private CrashHandler() {

    }

    // 收集设备信息和应用信息
    private String collectDeviceInfo(Context context, Throwable ex) {

        // A HashMap, so the order of the name=value lines in the report is unspecified.
        Map<String, String> infos = new HashMap<>();

        try {

            // 获取应用信息
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (packageInfo != null) {

                // 获取版本号，判断版本号是否为空
                String versionCode = packageInfo.versionCode + "";
                // A null or empty version name is replaced by placeholder text, so the entry is
                // always present.
                String versionName = (TextUtils.isEmpty(packageInfo.versionName)) ? "没有版本名称" : packageInfo.versionName;

                infos.put("versionCode", versionCode);
                infos.put("versionName", versionName);

            }

            // 获取设备信息
            Field[] fields = Build.class.getDeclaredFields();

            // Every static field of Build is read through get(null); an instance field, which a
            // test host may add to Build, has no value without an instance.
            for (Field field : fields) {

                if (!Modifier.isStatic(field.getModifiers())) {

                    continue;

                }

                // Lets non-public static fields be read as well.
                field.setAccessible (true);

                infos.put(field.getName(), CommUtil.null2String(field.get(null)));

            }

        } catch (PackageManager.NameNotFoundException | IllegalAccessException e) {

            // Either exception ends the collection early, but the report is still built from the
            // entries gathered so far plus the stack traces.
            Log.e("", Objects.requireNonNull (e.getMessage()));

        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // ex serves as the cursor: the thrown exception is printed, then each cause in turn until
        // getCause returns null.
        do {

            ex.printStackTrace (printWriter);
            ex = ex.getCause();

        } while (null != ex);

        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();

        String crashInfo = writer.toString();

        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : infos.entrySet()) {

            String key = entry.getKey();
            String value = entry.getValue();

            sb.append (key);
            sb.append ("=");
            sb.append (value);
            sb.append ("\n");

        }

        // Report layout: one key=value line per entry, then the traces.
        sb.append (crashInfo);

        return sb.toString();

    }

    // 处理收到的异常
    private boolean handlerCrash(Throwable ex) {

        // Returning false lets uncaughtException hand a null throwable to the previous handler.
        if (null == ex) {

            return false;

        }

        // _context comes from init; the handler is installed only by init, so it is set whenever
        // the default mechanism calls here.
        String crashInfo = collectDeviceInfo(_context, ex);

        saveInfo (crashInfo);

        return true;

    }

    // 单例模式，静态实现
    public static CrashHandler me() {

        return CrashHandlerSingleton.INSTANCE.instance;

    }

    // 保存崩溃信息
    private void saveInfo(String message) {

        Log.e("CrashHandler", message);

        // 每次崩溃一个文件，文件名带上崩溃时间
        File file = new File(_context.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log");

        // try-with-resources closes the stream even when the write fails; an IOException is only
        // logged, and the process is still killed afterwards.
        try (FileOutputStream output = new FileOutputStream(file)) {

            output.write(message.getBytes(StandardCharsets.UTF_8));

        } catch (IOException e) {

            Log.e("CrashHandler", "保存崩溃信息时出错", e);

        }

    }

    /**
     * @description 初始化崩溃日志获取类，并做系统默认异常处理
     */
    public void init(Context context) {

        _context = context;

        // 获取系统默认的UncaughtException处理器
        _defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // Any non-null throwable is handled here and never reaches the previous handler. A null
        // one goes to the previous handler if there is one; otherwise it falls through to the
        // kill.
        if (!handlerCrash(ex) && null != _defaultHandler) {

            // 如果用户没有处理则让系统默认的异常处理器来处理
            _defaultHandler.uncaughtException(thread, ex);

            return;

        }

        Process.killProcess(Process.myPid());

        // Reached only if the process is still running after killProcess, and exits with status
        // 10.
        System.exit(10);

    }

    // 单例模式常量实现
    private enum CrashHandlerSingleton {

        INSTANCE;

        /**
         * Created once, when the enum is first initialized by a call to me().
         */
        private CrashHandler instance = new CrashHandler();

    }

}
