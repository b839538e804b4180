/*
 * Runs AndroidFileSystem under Robolectric. Before each test the application Context is registered
 * in MockLookup so getFile can find the package name, and afterwards it is cleared. Each test sets
 * the storage state through ShadowEnvironment: mounted for a write and read round trip that also
 * checks where the file lands, and unmounted for the failure path.
 */
package it.valladex.mobile.android.io;

import android.content.Context;
import android.os.Environment;

import it.valladex.netbeans.util.test.MockLookup;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs the file system on Android's own Environment, with the app's Context handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidFileSystemRobolectricTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp()
    {
        // AndroidFileSystem looks up the Context on every open, so it has to be registered before
        // either open method is called.
        MockLookup.setInstances(context);
    }

    @After
    public void tearDown()
    {
        // The lookup is static, so without this reset the Context would stay visible to later
        // tests.
        MockLookup.reset();
    }

    @Test
    public void mustReadBackWhatWasWrittenWhenMounted()
      throws Exception
    {
        // Set explicitly so the result does not depend on the shadow's default state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final AndroidFileSystem fileSystem = new AndroidFileSystem();
        final byte[] bytes = "notes".getBytes(StandardCharsets.UTF_8);
        // try-with-resources closes the stream, so every byte is written before the file is read
        // back.
        try (OutputStream out = fileSystem.openFileOutput("notes.txt"))
        {
            out.write(bytes);
        }
        try (InputStream in = fileSystem.openFileInput("notes.txt"))
        {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // Rebuilds the expected path from the storage root and the package name, which proves the
        // file sits in the package folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                            "Android/data/" + context.getPackageName() + "/files/notes.txt").isFile());
    }

    @Test(expected = IOException.class)
    public void mustNotOpenWhenUnmounted()
      throws Exception
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // getFile checks the state before anything else, so the exception comes before any lookup
        // or folder creation.
        new AndroidFileSystem().openFileInput("notes.txt");
    }
}
