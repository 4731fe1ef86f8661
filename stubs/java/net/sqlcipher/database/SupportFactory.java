/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory. The served SQLCipher AAR's
 * native library cannot load on the JVM (Robolectric), so this factory hands every open on to
 * androidx.sqlite's FrameworkSQLiteOpenHelperFactory. The passphrase is kept but not applied: the
 * database file is not encrypted.
 */
package net.sqlcipher.database;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
        // Unlike SQLCipher, never zeroes the passphrase array after opening.
        this.passphrase = passphrase;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
