/*
 * Opens and keeps one shared handle to a per-account offline message database, and moves its data
 * from a legacy file opened through SvnDatabaseHelper into a SQLCipher file keyed with
 * EncryptTool's steady key. getDb opens on demand, and openDatabase first runs checkAndOpen, which
 * sets migrationState to -1 (undecided), 0 (legacy) or 1 (SQLCipher). checkAndOpen may start a
 * background thread that repeats migration attempts until a stored counter reaches three: first by
 * exporting a password-cleaned copy, then by copying rows. Attempt counts, result status and the
 * encoded key live in the "im_migrate_db" SharedPreferences under the masked account, so progress
 * survives restarts. A move that succeeds or is abandoned stores a seconds timestamp as the count,
 * and later opens read that as finished. Each method except initInstance first offers its call to
 * RedirectProxy and returns that result when isSupport is set.
 */
package com.huawei.push.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.anyoffice.sdk.sandbox.EncryptTool;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.push.account.AccountGate;
import com.huawei.push.chat.ChatAccountProvider;
import com.huawei.push.util.PushLog;
import com.huawei.svn.sdk.sqlite.SQLiteDatabase;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.sqlcipher.extension.SQLiteGlobal;

/**
 * There is a single instance, from getInstance. The state fields below are shared between the
 * caller's thread and the migration thread. Only getDb, closeDb and recordMigrationResult are
 * synchronized, all on this instance.
 */
public final class OfflineMessageDb {
    /**
     * Set by the first openDatabase, so later opens skip SQLiteGlobal.initialize; initInstance
     * resets it to false.
     */
    private static boolean sGlobalInitialized;
    private static OfflineMessageDb sInstance = null;

    /**
     * The open handle is either an SVN SQLiteDatabase for the legacy file or a SQLCipher database.
     * It is typed Object so DbOps can take both, and it is null after closeDb.
     */
    private Object dbHelper;
    /**
     * Estimate derived from the legacy file length in thousands of bytes, usually times three; 0
     * when nothing is left to migrate. After a failed background run it holds the status code from
     * queryMigrationResult instead.
     */
    private int dbSize;
    /**
     * -1 is undecided and 0 uses the legacy file; a value above 0 means the SQLCipher file. Set by
     * checkAndOpen, migrateLegacyDb and recordMigrationResult.
     */
    private int migrationState;
    /**
     * Attempt count (the loop stops at 3) or, after a success or abandonment, a seconds timestamp
     * far above both 3 and the 1000 check in checkAndOpen. It is mirrored in preferences through
     * migrationCount(Context, String, long).
     */
    private long migrationCount;
    /**
     * Set when the SQLCipher file could not be reopened or the legacy file was discarded; exposed
     * through isNeedRecover.
     */
    private boolean needRecover;
    /**
     * Account override for getDb; when empty, ChatAccountProvider supplies the account.
     */
    private String realAccount;



    static {
        // The instance is created at class load unless the redirect handles this block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            initInstance();
        }
    }

    private OfflineMessageDb() {
        if (RedirectProxy.redirect("DbVindicate()", new Object[0], this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        // -1 marks the size as not yet measured, and state -1 makes the first open check for a
        // legacy file to migrate.
        dbSize = -1;
        migrationState = -1;
        migrationCount = 0L;
        needRecover = false;
        realAccount = null;
    }



    /**
     * Example: account "u1" gives "im_u1.db", which sits beside the legacy "im_u1" and the temp
     * "im_u1.temp" in the app's database directory.
     */
    public static String getSqlcipherDbName(String account) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSqlcipherDataBaseName(java.lang.String)",
                new Object[]{account}, null, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
            return "im_"+ account + ".db";
    }

    /**
     * Key for the SQLCipher file: the bytes from EncryptTool.getSteadyKey read as UTF-8 text. The
     * same key opens, exports to and verifies that file.
     */
    private String steadyKey() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSteadyKey()", new Object[0], this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        byte[] keyBytes = EncryptTool.getSteadyKey();

        return new String(keyBytes, StandardCharsets.UTF_8);
    }

    /**
     * Logs "<step> cost: <ms>" through PushLog; callers pass differences of currentTime values.
     */
    private static void logTime(String str, long time) {
        if (RedirectProxy.redirect("logTime(java.lang.String,long)", new Object[]{str, Long.valueOf(time)}, null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        String msg = String.format(Locale.ENGLISH, "%s cost: %s", str, time);
        PushLog.info(msg);
    }

    /**
     * Wall-clock milliseconds, used only for the durations logged by logTime.
     */
    private static long currentTime() {
        RedirectProxy.Result result = RedirectProxy.redirect("obtainCurrentTime()", new Object[0], null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return System.currentTimeMillis();
    }

    /**
     * Turns the outcome of the background loop into the value stored as migration status. On
     * success it is the current dbSize; otherwise it is a code derived from the oldest message
     * time in the legacy file.
     */
    private int queryMigrationResult(Context ctx, String account, boolean succ) {
        RedirectProxy.Result result = RedirectProxy.redirect("onFail(android.content.Context,java.lang.String,boolean)",
                new Object[]{ctx, account, Boolean.valueOf(succ)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
            if (succ) {
                return dbSize;
            } else {
                // Uses its own legacy handle, closed in finally, separate from dbHelper.
                String newQueryDb = getDatabaseName(account);
                SvnDatabaseHelper helper = new SvnDatabaseHelper(ctx, newQueryDb, 15);
                com.huawei.svn.sdk.sqlite.SQLiteDatabase oldOsqDb = helper.getWritableDatabase();
                Cursor cursor = null;
                try {
                    // Only the first row is fetched (limit 0,1), and its utctime is compared with
                    // the threshold below.
                    String sql = String.format(Locale.ROOT, "SELECT %s FROM '%s' ORDER by '%s' limit 0,1", "utctime", "im_offline_message", "utctime");
                    cursor = DbOps.query(oldOsqDb, sql);
                    long oldestTime = 0L;
                    // messages older than this threshold count as an expired migration
                    long days = 0L;
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            oldestTime = cursor.getLong(0);
                            // The threshold is the current time minus a fixed span in
                            // milliseconds, and it is set only when a row exists.
                            days = System.currentTimeMillis() - 10368000000L;
                            String curlLgoMsg = "migrate fail# " + oldestTime + " #" + days + " dbSize#" + this.dbSize;
                            PushLog.info(curlLgoMsg);
                        }
                    }

                    // Trace: with no row both values stay 0, so 0 <= 0 and the result is -2. A
                    // utctime later than the threshold gives -3, which the next migrateLegacyDb
                    // treats as a reason to drop the legacy file.
                    return oldestTime <= days ? -2 : -3;
                } catch (Exception ex) {
                    String curlLgoMsg = "query exception# " + ex.toString();
                    PushLog.error(curlLgoMsg);
                    // -4 marks a failed query, distinct from the two time-based codes.
                    return -4;
                } finally {
                    DbOps.closeCursor(oldOsqDb, cursor, null);
                    DbOps.close(oldOsqDb);
                }
            }
        }

    /**
     * Reached from checkAndOpen when the legacy file exists and fewer than three attempts are
     * stored. The stored status decides between abandoning and migrating.
     */
    private void migrateLegacyDb(Context ctx, String name, File oldDb) {
        if (RedirectProxy.redirect("onMigrating(android.content.Context,java.lang.String,java.io.File)",
                new Object[]{ctx, name, oldDb}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        // size is only logged here: length in thousands of bytes, e.g. 2,500,000 bytes gives 2500.
        int size = (int)(oldDb.length() / 1000L);
        int status = this.getMigrationStatus(ctx, name);
        String log = "status# " + status + " #" + size;
        PushLog.info(log);
        // Status -3 comes from an earlier failed run. The legacy file is deleted and the SQLCipher
        // file becomes the target. The status is reset to dbSize (0), and a seconds timestamp is
        // stored as the count so later opens do not try again.
        if (status == -3) {
            this.needRecover = true;
            this.migrationState = 1;
            this.dbSize = 0;
            this.deleteFile(oldDb);
            this.setMigrationStatus(ctx, name, this.dbSize);
            this.migrationCount = (int) (System.currentTimeMillis() / 1000L);
            this.migrationCount(ctx, name, this.migrationCount);
        } else {
            // Any other status keeps the legacy file in use (state 0) while the move runs off the
            // caller's thread.
            this.migrationState = 0;
            this.migrateInBackground(ctx, name);
        }
    }

    private void migrateInBackground(Context ctx, String name) {
        if (RedirectProxy.redirect("onSingleThread(android.content.Context,java.lang.String)", new Object[]{ctx, name}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        // A new single-thread executor runs one task, which loops over all remaining attempts.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.execute(new Runnable() {
            {
                // The task's initializer only reports its construction to RedirectProxy.
                RedirectProxy.redirect("DbVindicate$1(com.huawei.push.dao.DbVindicate,android.content.Context,java.lang.String)",
                        new Object[]{OfflineMessageDb.this, ctx, name}, this,
                        RedirectController.com_huawei_push_dao_DbVindicate$1$PatchRedirect);
            }

            @Override
            public void run() {

                if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_push_dao_DbVindicate$1$PatchRedirect).isSupport) {
                    boolean deScrypted = false;

                    // A failed attempt increments migrationCount through recordMigrationResult,
                    // and a success replaces it with a timestamp. The loop therefore ends after
                    // the stored count reaches three failures or after the first success.
                    while(OfflineMessageDb.this.migrationCount < 3L) {
                        PushLog.info("onSingleThread# " + OfflineMessageDb.this.migrationState + " #" + OfflineMessageDb.this.migrationCount + " dbSize#" + OfflineMessageDb.this.dbSize);
                        // Counts 0 and 1 export a cleaned file copy; count 2 copies rows one by
                        // one instead.
                        if (OfflineMessageDb.this.migrationCount == 2L) {
                            deScrypted = OfflineMessageDb.this.copyDatabase(ctx, name);
                        } else {
                            deScrypted = OfflineMessageDb.this.migrateToSqlcipher(ctx, name);
                        }

                        // Synchronized bookkeeping: on failure it bumps and persists the count,
                        // and on success it sets the timestamp and state 1.
                        OfflineMessageDb.this.recordMigrationResult(ctx, name, deScrypted);
                    }

                    // deScrypted holds the last attempt's result. Success yields 0, and failure
                    // yields -2, -3 or -4. The value is kept in dbSize and persisted as the
                    // status.
                    OfflineMessageDb.this.dbSize = OfflineMessageDb.this.queryMigrationResult(ctx, name, deScrypted);
                    OfflineMessageDb.this.setMigrationStatus(ctx, name, OfflineMessageDb.this.dbSize);
                }

            }

        });
    }

    /**
     * Called from getDb under its lock. It does nothing for an empty account and opens only when
     * AccountGate accepts the account; otherwise dbHelper stays as it was.
     */
    private void openDatabase(Context ctx, String name) {
        if (RedirectProxy.redirect("openDatabase(android.content.Context,java.lang.String)", new Object[]{ctx, name},
                this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            long start = currentTime();
            boolean isValid = AccountGate.getInstance().isValid(name);
            PushLog.info("START, init# " + sGlobalInitialized + " #" + isValid);
            // SQLCipher's global setup is done before the first open of either kind.
            if (!sGlobalInitialized) {
                sGlobalInitialized = true;
                SQLiteGlobal.initialize();
            }

            if (isValid) {
                try {
                    // Decides migrationState and may start a migration, so it must run before the
                    // file choice below.
                    this.checkAndOpen(ctx, name);
                    PushLog.info("OPEN, helper #" + this.migrationState + " #" + this.migrationCount + " dbSize#" + this.dbSize);
                    String key;
                    if (this.migrationState > 0) {
                        key = this.steadyKey();
                        SqlcipherDatabaseHelper helper = null;
                        String dbName = getSqlcipherDbName(name);
                        helper = new SqlcipherDatabaseHelper(ctx, dbName, 15);
                        this.dbHelper = helper.getWritableDatabase(key.getBytes(StandardCharsets.UTF_8));
                        // Saves the key that just opened the file, encoded in preferences, so
                        // reopenDatabase can retry with it; for a non-empty key the returned value
                        // equals the passed one.
                        key = this.persistSteadyKey(ctx, name, key);
                    } else {
                        SvnDatabaseHelper svnDatabaseHelper = null;
                        String dbName = getDatabaseName(name);
                        svnDatabaseHelper = new SvnDatabaseHelper(ctx, dbName, 15);
                        // Any state not above 0 opens the legacy file, without a key, through the
                        // SVN helper.
                        this.dbHelper = svnDatabaseHelper.getWritableDatabase();
                    }

                    boolean isOpenSucc = DbOps.isOpen(this.dbHelper);
                    long finish = currentTime();
                    logTime("Open", finish - start);
                    // FTS setup runs only for an open SQLCipher handle; its logged time includes
                    // the open.
                    if (isOpenSucc && this.migrationState > 0) {
                        SqlcipherDatabaseHelper.initFts();
                        finish = currentTime();
                        logTime("FTS", finish - start);
                    }
                } catch (Exception ex) {
                    String error = "OPEN_DB failure: " + ex.toString();
                    PushLog.error(error);
                    // Any failure in checkAndOpen or in the open falls back to one retry with the
                    // saved key. In legacy mode that retry does nothing.
                    this.reopenDatabase(ctx, name, start);
                }

                // Only logged; callers see the outcome through the handle getDb returns.
                boolean isOpenSucc = DbOps.isOpen(this.dbHelper);
                String log = "END, open " + (this.migrationState > 0 ? "sqlcipher" : "mdm") + " db is# " + isOpenSucc + ", account# " + maskAccount(name);
                PushLog.info(log);
            }
        } else {
            String error = "account is empty!";
            PushLog.warn(error);
        }

    }

    /**
     * Chooses migrationState from the persisted attempt count and which files exist. Only the
     * first open (no handle, state -1) can start a migration.
     */
    private void checkAndOpen(Context ctx, String name) {
        if (RedirectProxy.redirect("openDatabasePart(android.content.Context,java.lang.String)",
                new Object[]{ctx, name}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        // Passing 0 reads the stored count without writing it.
        this.migrationCount = this.migrationCount(ctx, name, 0L);
        String log = "CHECK, migration# " + this.migrationState + " #" + this.migrationCount + " dbSize#" + this.dbSize;
        PushLog.info(log);
        File curDb = ctx.getDatabasePath(getDatabaseName(name));
        if (null == this.dbHelper && this.migrationState < 0) {
            File sqlDb = ctx.getDatabasePath(getSqlcipherDbName(name));
            String existsLog = "file exists# " + curDb.exists() + " #" + sqlDb.exists();
            PushLog.info(existsLog);
            // The legacy branch is taken when the legacy file exists and either the count is still
            // small (at most 1000) or no SQLCipher file exists. A timestamp count with a SQLCipher
            // file present selects that file instead.
            if (curDb.exists() && (this.migrationCount <= 1000L || !sqlDb.exists())) {
                // With three or more failures the code gives up migrating, keeps using the legacy
                // file and reports size 0.
                if (this.migrationCount >= 3L) {
                    this.dbSize = 0;
                    this.migrationState = 0;
                } else {
                    this.migrateLegacyDb(ctx, name, curDb);
                }
            } else {
                this.dbSize = 0;
                this.migrationState = 1;
            }
        } else if (null == this.dbHelper && !curDb.exists() && this.migrationState != 1) {
            this.dbSize = 0;
            this.migrationState = 1;

        } else {
            // Otherwise any existing handle is closed before openDatabase opens a new one.
            this.closeDb();
        }
    }

    /**
     * Second open attempt after a failure, only in SQLCipher mode. It uses the key saved in
     * preferences rather than a fresh steadyKey.
     */
    private void reopenDatabase(Context ctx, String name, long start) {
        if (RedirectProxy.redirect("reopenDatabase(android.content.Context,java.lang.String,long)",
                new Object[]{ctx, name, Long.valueOf(start)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (this.migrationState > 0) {
                SqlcipherDatabaseHelper helper = null;
                String dbName = getSqlcipherDbName(name);
                helper = new SqlcipherDatabaseHelper(ctx, dbName, 15);
                // An empty key makes persistSteadyKey return the saved key, or an empty string
                // when none was saved or decoding failed.
                String key = "";
                key = this.persistSteadyKey(ctx, name, key);
                this.dbHelper = helper.getWritableDatabase(key.getBytes(StandardCharsets.UTF_8));
                boolean isOpenSucc = DbOps.isOpen(this.dbHelper);
                long finish = currentTime();
                logTime("Reopen", finish - start);
                if (isOpenSucc) {
                    SqlcipherDatabaseHelper.initFts();
                    finish = currentTime();
                    logTime("FTS", finish - start);
                }
            }
        } catch (Exception ex) {
            String log = "OPEN SQLCIPHER DB failure: " + ex.toString();
            PushLog.error(log);
            // A failed retry leaves dbHelper unopened and flags recovery for callers.
            this.needRecover = true;
        }

    }

    /**
     * Stores or fetches the key under "<masked account>_migration_steadyKey". A non-empty key is
     * written, encoded, only when it differs from the decoded saved one, and is returned as given.
     * An empty key returns the decoded saved value.
     */
    private String persistSteadyKey(Context ctx, String name, String key) {
        RedirectProxy.Result result = RedirectProxy.redirect("sqlcipherDB(android.content.Context,java.lang.String,java.lang.String)",
                new Object[]{ctx, name, key}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
            SharedPreferences prefer = ctx.getSharedPreferences("im_migrate_db", 0);
            if (null == prefer) {
                String error = "null == sp";
                PushLog.error(error);
                return "";
            } else {
                String savedKey;
                if (!TextUtils.isEmpty(key)) {
                    String savKey = this.decodeKey(prefer.getString(maskAccount(name).toString() + "_migration_steadyKey", ""));
                    if (!key.equals(savKey)) {
                        prefer.edit().putString(maskAccount(name).toString() + "_migration_steadyKey", this.encodeKey(key)).apply();
                    }
                } else {
                    savedKey = this.decodeKey(prefer.getString(maskAccount(name).toString() + "_migration_steadyKey", ""));
                    key = savedKey;
                }

                return key;
            }

    }

    /**
     * Holds the same lock as getDb and closeDb. A success only becomes final when dbSize is
     * already 0, which verifyMigratedDb sets on a pass.
     */
    private synchronized void recordMigrationResult(Context ctx, String name, boolean succ) {
        if (RedirectProxy.redirect("sqlcipherResult(android.content.Context,java.lang.String,boolean)",
                new Object[]{ctx, name, Boolean.valueOf(succ)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
            if (!succ) {
                // The count is bumped and then persisted, so a restart resumes from the same
                // attempt number.
                ++this.migrationCount;
                this.migrationCount(ctx, name, this.migrationCount);
            } else if (this.dbSize == 0) {
                // Seconds since the epoch are far above 3 and 1000, which ends the loop and lets
                // checkAndOpen pick the SQLCipher file.
                this.migrationCount = (int) (System.currentTimeMillis() / 1000L);
                this.migrationCount(ctx, name, this.migrationCount);
                this.migrationState = 1;
            }

    }

    /**
     * Creates the single instance and clears the init flag; called only from the static block.
     */
    private static void initInstance() {

        sInstance = new OfflineMessageDb();
        sGlobalInitialized = false;
    }

    /**
     * First migration path. It copies the legacy file to temp, checks the copy's length, strips
     * its password with EncryptTool.cleanSQLPassword and opens it as an unkeyed SQLCipher
     * database. It then counts its messages, exports everything into the SQLCipher file and
     * verifies the result.
     */
    private boolean migrateToSqlcipher(Context ctx, String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("toSqlcipher(android.content.Context,java.lang.String)",
                new Object[]{ctx, name}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
            long start = currentTime();
            File oldDb = ctx.getDatabasePath(getDatabaseName(name));
            File newQueryDb = ctx.getDatabasePath(getSqlcipherDbName(name));
            File temp = ctx.getDatabasePath(getTempDatabaseName(name));
            net.sqlcipher.database.SQLiteDatabase newWriteDb = null;
            // These defaults reach verifyMigratedDb when the temp copy could not be counted, so a
            // pass then needs only a readable table in the new file.
            int oldSize = -1;
            int version = 0;

            String log;
            try {
                if (!oldDb.exists()) {
                    log = "mdm didn't exists";
                    PushLog.error(log);
                    return false;
                }

                long length = oldDb.length();
                log = "mdm dbSize#" + length;
                PushLog.info(log);
                // Working estimate of length/1000*3, e.g. 2,500,000 bytes gives 7500. It is
                // divided back by three once the temp file opens.
                this.dbSize = (int)(length / 1000L * 3L);
                // Leftover files from an earlier attempt are removed, so the copy and the export
                // start from nothing.
                if (newQueryDb.exists()) {
                    this.deleteFile(newQueryDb);
                }

                if (temp.exists()) {
                    this.deleteFile(temp);
                }

                FileHelper.copyFile(oldDb.getCanonicalPath(), temp.getCanonicalPath());
                long end = currentTime();
                logTime("copy file", end - start);
                start = currentTime();
                temp = ctx.getDatabasePath(getTempDatabaseName(name));

                String logStr = "temp dbSize#" + temp.length() + " #" + length;
                PushLog.info(logStr);
                // A short or long copy is rejected at once, returning false without verification.
                if (length != temp.length()) {
                    this.deleteFile(temp);
                    return false;
                }

                EncryptTool.cleanSQLPassword(temp.getCanonicalPath());
                long end2 = currentTime();
                logTime("clean", end2 - start);
                // Opened with no password after the clean step above.
                newWriteDb = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(temp, null, null);
                boolean isMdmOpenSucc = DbOps.isOpen(newWriteDb);
                if (isMdmOpenSucc) {
                    // The temp row count becomes the minimum the exported file must reach in
                    // verifyMigratedDb.
                    oldSize = this.countMessages(newWriteDb);
                    version = 0;
                    version = DbOps.getVersion(newWriteDb);
                    String countLog = "temp count#" + oldSize + " #" + version;
                    PushLog.info(countLog);
                    // 7500 becomes 2500 here, matching length/1000.
                    this.dbSize /= 3;
                    this.exportToEncrypted(newWriteDb, newQueryDb);
                } else {
                    String openLog = "open mdmTemp db: " + isMdmOpenSucc;
                    PushLog.info(openLog);
                    // A temp file that does not open goes straight to verification with oldSize -1
                    // and version 0.
                    return this.verifyMigratedDb(oldDb, temp, newQueryDb, -1, 0);
                }
            } catch (Exception ex) {
                // Exceptions fall through to the final verification with whatever count and
                // version were read before the failure.
                log = "open db failure: " + ex.toString();
                PushLog.error(log);
            } finally {
                // Closes the temp handle before verification deletes the temp file.
                DbOps.close(newWriteDb);
            }

            return this.verifyMigratedDb(oldDb, temp, newQueryDb, oldSize, version);
    }

    /**
     * Opens newDb with the steady key, stamps its version (0 becomes 15) and counts rows. It
     * passes when the count is at least oldSize and not negative. On a pass it deletes the legacy
     * and temp files, closes the current handle so the next getDb opens SQLCipher, and sets
     * dbSize to 0. On a failure it deletes temp and newDb so the next attempt starts clean.
     */
    private boolean verifyMigratedDb(File oldDb, File temp, File newDb, int oldSize, int version) {
        RedirectProxy.Result result = RedirectProxy.redirect("checkSqlcipher(java.io.File,java.io.File,java.io.File,int,int)",
                new Object[]{oldDb, temp, newDb, Integer.valueOf(oldSize), Integer.valueOf(version)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
            long start = System.currentTimeMillis();
            net.sqlcipher.database.SQLiteDatabase newQueryDb = null;
            Cursor cursor = null;
            int newCount = -1;

            String msg;
            try {
                msg = "check migration#" + oldSize;
                PushLog.info(msg);
                // Opened with the steady key, the same key used by exportToEncrypted and
                // copyMessages.
                newQueryDb = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(newDb, this.steadyKey(), null);
                if (DbOps.isOpen(newQueryDb)) {
                    // The copy path passes 15, and migrateToSqlcipher passes the temp file's
                    // version, with 0 when it was not read.
                    if (0 == version) {
                        DbOps.setVersion(newQueryDb, 15);
                    } else {
                        DbOps.setVersion(newQueryDb, version);
                    }

                    msg = "query start#" + oldSize;
                    PushLog.info(msg);
                    // The cursor's row count is taken as the number of messages in the new file.
                    String sql = String.format(Locale.ROOT, "SELECT id FROM '%s' COUNT", "im_offline_message");
                    cursor = DbOps.query(newQueryDb, sql);
                    int newCount2 = -1;
                    if (null != cursor) {
                        newCount2 = cursor.getCount();
                    }

                    newCount = newCount2;
                    msg = "query end#" + newCount;
                    PushLog.info(msg);
                } else {
                    String openLog = "open new db: false";
                    PushLog.info(openLog);
                }
            } catch (Exception ex) {
                msg = "open sqlcipher failure: " + ex.toString();
                PushLog.error(msg);
            } finally {
                DbOps.closeCursor(newQueryDb, cursor, null);
                DbOps.close(newQueryDb);
                msg = "db #" + newCount + " #" + oldSize;
                PushLog.info(msg);
                // Example: temp held 1200 rows and the new file counts 1200, so the legacy and
                // temp files go and dbSize becomes 0. A count of 1199 deletes temp and the new
                // file instead.
                if (newCount >= oldSize && newCount >= 0) {
                    this.deleteFile(oldDb);
                    this.deleteFile(temp);
                    this.closeDb();
                    this.dbSize = 0;
                } else {
                    this.deleteFile(temp);
                    this.deleteFile(newDb);
                }

                long end = currentTime();
                logTime("query", end - start);
            }

            return newCount >= oldSize && newCount >= 0;
    }

    /**
     * Third-attempt path: copies rows through queries rather than files, then verifies with
     * version 15.
     */
    private boolean copyDatabase(Context ctx, String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("copyDB(android.content.Context,java.lang.String)",
                new Object[]{ctx, name}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
            long start = currentTime();
            int oldSize = 0;
            File oldDb = ctx.getDatabasePath(getDatabaseName(name));
            if (!oldDb.exists()) {
                PushLog.info("mdm didn't exists# " + oldSize);
                return false;
            } else {
                // Sets the estimate only if it is still unmeasured, e.g. 2,500,000 bytes gives
                // 2500 and dbSize 7500.
                if (this.dbSize < 0) {
                    oldSize = (int)(oldDb.length() / 1000L);
                    String logStr = "mdm dbSize#" + oldSize;
                    PushLog.info(logStr);
                    this.dbSize = oldSize * 3;
                }

                // The returned source row count, or 0 when the copy was skipped, is the bar
                // verifyMigratedDb checks.
                oldSize = this.copyMessages(ctx, name, start);
                long end = currentTime();
                logTime("copy db", end - start);
                File newDb = ctx.getDatabasePath(getSqlcipherDbName(name));
                File temp = ctx.getDatabasePath(getTempDatabaseName(name));
                return this.verifyMigratedDb(oldDb, temp, newDb, oldSize, 15);
            }
    }

    /**
     * Reads every legacy message, newest first, and inserts each into the SQLCipher file in one
     * transaction. Returns the legacy row count, or 0 when there were no rows or more than 50000.
     */
    private int copyMessages(Context ctx, String name, long start) {
        RedirectProxy.Result result = RedirectProxy.redirect("copyDBCore(android.content.Context,java.lang.String,long)",
                new Object[]{ctx, name, Long.valueOf(start)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        com.huawei.svn.sdk.sqlite.SQLiteDatabase oldOsqDb = null;
        net.sqlcipher.database.SQLiteDatabase newWriteDb = null;
        int oldSize = 0;
        Cursor cursor = null;

        try {
            SvnDatabaseHelper helper = new SvnDatabaseHelper(ctx, getDatabaseName(name), 15);
            oldOsqDb = helper.getWritableDatabase();
            String sql = String.format(Locale.ROOT, "SELECT * FROM '%s' ORDER by '%s' DESC", "im_offline_message", "utctime");
            cursor = DbOps.query(oldOsqDb, sql);
            if (null == cursor || !cursor.moveToFirst()) {
                String logStr = "cursor is null!";
                PushLog.error(logStr);
                return 0;
            }

            oldSize = cursor.getCount();
            String countLog = "mdm count#" + oldSize + " #" + (currentTime() - start);
            PushLog.info(countLog);
            if (oldSize > 50000) {
                return 0;
            }

            // The attempt is recorded in preferences before copying, without changing the field,
            // so an interrupted copy still counts when the value is next read.
            this.migrationCount(ctx, name, this.migrationCount + 1L);
            String dbName = getSqlcipherDbName(name);
            SqlcipherDatabaseHelper newHelper = new SqlcipherDatabaseHelper(ctx, dbName, 15);
            String key = this.steadyKey();
            newWriteDb = newHelper.getWritableDatabase(key.getBytes(StandardCharsets.UTF_8));
            DbOps.beginTransaction(newWriteDb);

            do {
                ContentValues value = cursorToValues(cursor);
                long newId = DbOps.insert(newWriteDb, "im_offline_message", (String)null, value);
                // The first failed insert stops the loop, but rows already inserted are still
                // committed. Verification then sees fewer rows than oldSize.
                if (newId <= 0L) {
                    break;
                }
            } while(cursor.moveToNext());

            DbOps.setTransactionSuccessful(newWriteDb);
        } catch (Exception ex) {
            String log = "open db failure: " + ex.toString();
            PushLog.error(log);
        } finally {
            // Runs on every exit. Under standard SQLite transaction rules the inserts are rolled
            // back if setTransactionSuccessful was not reached.
            DbOps.endTransaction(newWriteDb);
            DbOps.closeCursor(oldOsqDb, cursor, null);
            DbOps.close(oldOsqDb);
            DbOps.close(newWriteDb);
        }

        // This is the source count, not the number inserted.
        return oldSize;
    }

    /**
     * Copies the 23 named columns of the current row into ContentValues with matching keys and
     * types. A column missing from the cursor gives index -1.
     */
    private static ContentValues cursorToValues(Cursor cursor) {
        RedirectProxy.Result result = RedirectProxy.redirect("decode(android.database.Cursor)", new Object[]{cursor},
                null, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (ContentValues) result.result;
        }
            ContentValues value = new ContentValues();
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            value.put("id", id);
            String toid = cursor.getString(cursor.getColumnIndex("toid"));
            value.put("toid", toid);
            String fromid = cursor.getString(cursor.getColumnIndex("fromid"));
            value.put("fromid", fromid);
            String content = cursor.getString(cursor.getColumnIndex("content"));
            value.put("content", content);
            String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
            value.put("nickname", nickname);
            String msgex = cursor.getString(cursor.getColumnIndex("msgex"));
            value.put("msgex", msgex);
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            value.put("type", type);
            int msgtype = cursor.getInt(cursor.getColumnIndex("msgtype"));
            value.put("msgtype", msgtype);
            String status = cursor.getString(cursor.getColumnIndex("status"));
            value.put("status", status);
            String messageid = cursor.getString(cursor.getColumnIndex("messageid"));
            value.put("messageid", messageid);
            long utctime = cursor.getLong(cursor.getColumnIndex("utctime"));
            value.put("utctime", utctime);
            int mediatype = cursor.getInt(cursor.getColumnIndex("mediatype"));
            value.put("mediatype", mediatype);
            int submsgtotal = cursor.getInt(cursor.getColumnIndex("submsgtotal"));
            value.put("submsgtotal", submsgtotal);
            int sendertype = cursor.getInt(cursor.getColumnIndex("sendertype"));
            value.put("sendertype", sendertype);
            String appname = cursor.getString(cursor.getColumnIndex("appname"));
            value.put("appname", appname);
            String appid = cursor.getString(cursor.getColumnIndex("appid"));
            value.put("appid", appid);
            int submsgindex = cursor.getInt(cursor.getColumnIndex("submsgindex"));
            value.put("submsgindex", submsgindex);
            int solidType = cursor.getInt(cursor.getColumnIndex("solid_type"));
            value.put("solid_type", solidType);
            String solidtext = cursor.getString(cursor.getColumnIndex("solid_ciphertext"));
            value.put("solid_ciphertext", solidtext);
            int content_type = cursor.getInt(cursor.getColumnIndex("content_type"));
            value.put("content_type", content_type);
            int msgsubflag_type = cursor.getInt(cursor.getColumnIndex("msgsubflag_type"));
            value.put("msgsubflag_type", msgsubflag_type);
            int transform_status = cursor.getInt(cursor.getColumnIndex("transform_status"));
            value.put("transform_status", transform_status);
            String transform_text = cursor.getString(cursor.getColumnIndex("transform_text"));
            value.put("transform_text", transform_text);
            return value;
    }

    /**
     * Reverses encodeKey. Each comma-separated number is parsed, the first 32 get their index
     * added back, and the bytes are read as UTF-8. String.split drops the empty field after the
     * final comma. Example: "65,65," gives 65 and 66, i.e. "AB". Any parse error yields an empty
     * string.
     */
    private String decodeKey(String key) {
        RedirectProxy.Result result = RedirectProxy.redirect("decode(java.lang.String)", new Object[]{key}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
		if (TextUtils.isEmpty(key)) {
			return key;
		} else {
			try {
				String[] split = key.split(",");
				if (split.length == 0) {
					return "";
				} else {
					byte[] bytes = new byte[split.length];
					for (int i = 0; i < split.length; ++i) {
						bytes[i] = (byte) (Integer.parseInt(split[i]) + (i < 32 ? i : 0));
					}
					return new String(bytes, StandardCharsets.UTF_8);
				}
			} catch (Exception ex) {
				String fail = "decode fail: " + ex.toString();
				PushLog.error(fail);
				return "";
			}
		}
	}

    /**
     * Writes each UTF-8 byte as a signed decimal followed by a comma. Example: "AB" is bytes 65
     * and 66, and 66 minus index 1 gives "65,65,".
     */
    private String encodeKey(String key) {
        RedirectProxy.Result result = RedirectProxy.redirect("encode(java.lang.String)", new Object[]{key}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
		if (TextUtils.isEmpty(key)) {
			return key;
		} else {
			byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
			StringBuilder builder = new StringBuilder();
			int i = 0;
			// only the first 32 bytes are shifted by their index
			for (byte b : bytes) {
				if (i < 32) {
					builder.append(b - i++);
				} else {
					builder.append(b - 0);
				}
				builder.append(",");
			}
			return builder.toString();
		}
	}

    /**
     * Attaches the target file with the steady key, copies the whole source schema and data into
     * it with sqlcipher_export, then detaches. The three statements must run in this order on the
     * same handle.
     */
    private void exportToEncrypted(net.sqlcipher.database.SQLiteDatabase fromDb, File toFile) throws Exception {
        if (RedirectProxy.redirect("encrypted(net.sqlcipher.database.SQLiteDatabase,java.io.File)",
                new Object[]{fromDb, toFile}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        long start = currentTime();
        String sql = String.format(Locale.ROOT, "ATTACH DATABASE '%s' AS 'encrypted' KEY '%s';", toFile.getCanonicalPath(), this.steadyKey());
        DbOps.execSql(fromDb, sql);
        sql = "SELECT sqlcipher_export('encrypted');";
        DbOps.execSql(fromDb, sql);
        sql = "DETACH DATABASE 'encrypted';";
        DbOps.execSql(fromDb, sql);
        long end = currentTime();
        logTime("set", end - start);
    }

    /**
     * A failed delete is only logged as false and is not raised.
     */
    private void deleteFile(File file) {
        if (RedirectProxy.redirect("fileDeleted(java.io.File)", new Object[]{file}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        String log = "delete #" + file.delete();
        PushLog.debug(log);
    }

    /**
     * Legacy file name: "im_" plus the account, with no extension.
     */
    public static String getDatabaseName(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataBaseName(java.lang.String)", new Object[]{name}, null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
            return "im_" + name;

    }

    /**
     * Temp copy used only by migrateToSqlcipher and removed by verifyMigratedDb.
     */
    public static String getTempDatabaseName(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataBaseNameTemp(java.lang.String)", new Object[]{name},
                null, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
            return "im_" + name + ".temp";
    }

    /**
     * Returns the message row count, or -1 when the query fails or returns no cursor.
     */
    private int countMessages(net.sqlcipher.database.SQLiteDatabase db) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDbCount(net.sqlcipher.database.SQLiteDatabase)",
                new Object[]{db}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        int ret = -1;
        Cursor cursor = null;

        try {
            String sql = String.format(Locale.ROOT, "SELECT id FROM '%s' COUNT", "im_offline_message");
            cursor = DbOps.query(db, sql);
            if (null != cursor) {
                ret = cursor.getCount();
            }
        } catch (Exception ex) {
            PushLog.error(ex);
        } finally {
            DbOps.closeCursor(db, cursor, null);
        }

        return ret;
    }

    /**
     * Returns the instance built in the static block.
     */
    public static OfflineMessageDb getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIns()", new Object[0], null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (OfflineMessageDb) result.result;
        }
        return sInstance;

    }

    @NonNull
    public static CharSequence maskAccount(String name) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMaskAccount(java.lang.String)", new Object[]{name}, null,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (CharSequence) result.result;
        }

		if (TextUtils.isEmpty(name)) {
			return "";
		} else {
			if (name.contains("@")) {
				int startEnd = name.indexOf("@") - 3;
				if (startEnd > 0) {
					String nameStart = name.substring(0, startEnd);
					String nameEnd = name.substring(startEnd + 3);
					name = nameStart + "***" + nameEnd;
				}
			}
			return name.length() - 5 > 0 ? name.subSequence(0, name.length() - 5) + "***" : name;
		}
	}

    /**
     * Logs and returns the flag; it stays set until setNeedRecover changes it.
     */
    public boolean isNeedRecover() {
        RedirectProxy.Result result = RedirectProxy.redirect("isNeedRecover()", new Object[0], this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
            String needRecoverMsg = "Recover# " + this.needRecover;
            PushLog.info(needRecoverMsg);
            return this.needRecover;
    }

    /**
     * Reads or writes the count under "<masked account>_migration_count". A positive value other
     * than 100 is stored and returned, and 100 is returned without being stored. Zero or a
     * negative value returns the stored count, or 0 if none.
     */
    public long migrationCount(Context ctx, String name, long value) {
        RedirectProxy.Result result = RedirectProxy.redirect("migrateCount(android.content.Context,java.lang.String,long)",
                new Object[]{ctx, name, Long.valueOf(value)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
            SharedPreferences prefer = ctx.getSharedPreferences("im_migrate_db", 0);
            if (null == prefer) {
                PushLog.error("null == sp");
                return 0L;
            } else {
                if (value > 0L) {
                    if (value == 100L) {
                        return value;
                    }

                    prefer.edit().putLong(maskAccount(name).toString() + "_migration_count", value).apply();
                } else {
                    value = prefer.getLong(maskAccount(name).toString() + "_migration_count", 0L);
                }

                return value;
            }

    }

    /**
     * Persists the value under "<masked account>_migration_status": 0 after abandonment, or the
     * dbSize or failure code from the background loop.
     */
    public void setMigrationStatus(Context context, String account, int iStatus) {
        if (RedirectProxy.redirect("setMigrationStatus(android.content.Context,java.lang.String,int)",
                new Object[]{context, account, Integer.valueOf(iStatus)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        SharedPreferences prefer = context.getSharedPreferences("im_migrate_db", 0);
        if (null == prefer) {
            PushLog.error("null == sp");
        } else {
            prefer.edit().putInt(maskAccount(account).toString() + "_migration_status", iStatus).apply();
            String msg = "set migration status# " + iStatus + " #" + maskAccount(account);
            PushLog.info(msg);
        }
    }

    /**
     * Overwrites the flag read by isNeedRecover.
     */
    public void setNeedRecover(boolean isNeedRecover) {
        if (RedirectProxy.redirect("setNeedRecover(boolean)", new Object[]{Boolean.valueOf(isNeedRecover)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }

        this.needRecover = isNeedRecover;
    }

    /**
     * Takes effect on the next open in getDb; an already open handle is not switched.
     */
    public void setRealAccount(String account) {
        if (RedirectProxy.redirect("setRealAccount(java.lang.String)", new Object[]{account}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect).isSupport) {
            return;
        }
        this.realAccount = account;
    }

    /**
     * Synchronized with getDb so the handle is not swapped during an open. The field is always
     * cleared, so the next getDb reopens.
     */
    public synchronized boolean closeDb() {
        RedirectProxy.Result result = RedirectProxy.redirect("closeDb()", new Object[0], this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        DbOps.close(this.dbHelper);
        this.dbHelper = null;
        return true;
    }

    /**
     * Opens first when DbOps reports the handle is not open. The result is an SVN or a SQLCipher
     * database depending on migrationState, and may still be unopened if opening failed;
     * openSource is only logged.
     */
    public synchronized Object getDb(Context ctx, int openSource) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDb(android.content.Context,int)",
                new Object[]{ctx, Integer.valueOf(openSource)}, this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
            if (!DbOps.isOpen(this.dbHelper)) {
                String newAccount;
                if (TextUtils.isEmpty(this.realAccount)) {
                    newAccount = ChatAccountProvider.getAccount(ctx);
                } else {
                    newAccount = this.realAccount;
                }

                String log = "OPEN_DB, account# " + maskAccount(newAccount) + " #" + openSource;
                PushLog.info(log);
                this.openDatabase(ctx, newAccount);
            }

            return this.dbHelper;
    }

    /**
     * Measures the estimate from the legacy file only while it is unmeasured and fewer than three
     * attempts are stored. Example: a 2,500,000-byte file gives 2500 * 3 = 7500.
     */
    public int getDbFileSize(Context ctx, String account) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDbFileSize(android.content.Context,java.lang.String)",
                new Object[]{ctx, account}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
            if (this.dbSize == -1 && null != ctx && this.migrationCount(ctx, account, 0L) < 3L) {
                File oldMdm = ctx.getDatabasePath(getDatabaseName(account));
                if (oldMdm.exists()) {
                    this.dbSize = (int)(oldMdm.length() / 1000L) * 3;
                }
            }

            return this.dbSize;
    }

    /**
     * Reads the stored status (default -1). When none is stored but the legacy file exists, it
     * records and returns -2.
     */
    public int getMigrationStatus(Context context, String account) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMigrationStatus(android.content.Context,java.lang.String)",
                new Object[]{context, account}, this, RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        SharedPreferences prefer = context.getSharedPreferences("im_migrate_db", 0);
        int iStatus = -1;
        if (null != prefer) {
            iStatus = prefer.getInt(maskAccount(account).toString() + "_migration_status", -1);
        }

        File curDb = context.getDatabasePath(getDatabaseName(account));
        if (iStatus == -1 && curDb.exists()) {
            iStatus = -2;
            this.setMigrationStatus(context, account, iStatus);
        }

        String msg = "get migration status# " + iStatus + " #" + maskAccount(account);
        PushLog.info(msg);
        return iStatus;

    }

    /**
     * Returns the override from setRealAccount, or null when none was set.
     */
    public String getRealAccount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRealAccount()", new Object[0], this,
                RedirectController.com_huawei_push_dao_DbVindicate$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
            return this.realAccount;
    }
}
