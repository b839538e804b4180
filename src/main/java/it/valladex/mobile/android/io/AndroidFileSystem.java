/*
 * Keeps named files in a folder for this package under external storage. Both open methods go
 * through getFile, which throws IOException unless the storage state reads as mounted, so no
 * stream is opened on unmounted storage. The storage state and root directory come from protected
 * methods, so a subclass can supply its own.
 */
package it.valladex.mobile.android.io;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

/**
 * Files of the app's own on external storage, in Android/data/&lt;package&gt;/files; the app's Context is
 * found through Lookup.getDefault().
 */
public class AndroidFileSystem
{
    @Nonnull
    public OutputStream openFileOutput(@Nonnull final String name)
      throws IOException
    {
        // FileOutputStream opened without append truncates, so a write replaces any earlier
        // content of the file.
        return new FileOutputStream(getFile(name));
    }

    /**
     * Opens the named file; one never written reads as empty.
     */
    @Nonnull
    public InputStream openFileInput(@Nonnull final String name)
      throws IOException
    {
        final File file = getFile(name);
        return file.exists() ? new FileInputStream(file) : new ByteArrayInputStream(new byte[0]);
    }

    @Nonnull
    protected String getExternalStorageState()
    {
        return Environment.getExternalStorageState();
    }

    @Nonnull
    protected File getExternalStorageDirectory()
    {
        return Environment.getExternalStorageDirectory();
    }

    @Nonnull
    private File getFile(@Nonnull final String name)
      throws IOException
    {
        if (!Environment.MEDIA_MOUNTED.equals(getExternalStorageState()))
        {
            throw new IOException("External storage is not mounted");
        }

        // A Context must already be registered in the default lookup, because getPackageName is
        // called on whatever it returns.
        final Context context = Lookup.getDefault().lookup(Context.class);
        final File folder = new File(getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files");
        // Runs on every access so the folder exists before a stream opens; it does nothing when
        // the folder is already there.
        folder.mkdirs();
        return new File(folder, name);
    }
}
