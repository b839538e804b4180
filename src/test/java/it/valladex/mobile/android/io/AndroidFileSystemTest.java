/*
 * Tests the Android file system wrapper against a mocked Context that is registered through
 * MockLookup before each test and cleared after it. A nested subclass replaces the storage hooks
 * so external storage always reports as mounted under a temporary directory. Each test opens a
 * named stream, closes it, and checks that getPackageName is the only call made on the Context.
 */
package it.valladex.mobile.android.io;

import android.content.Context;
import android.os.Environment;

import it.valladex.netbeans.util.test.MockLookup;

import java.io.File;

import javax.annotation.Nonnull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.mockito.Mockito.when;

public class AndroidFileSystemTest
{
    /**
     * Overrides the two storage hooks so the tests never query real device storage.
     */
    public static class TestAndroidFileSystem extends AndroidFileSystem
    {
        @Nonnull
        @Override
        protected String getExternalStorageState()
        {
            return Environment.MEDIA_MOUNTED;
        }

        @Nonnull
        @Override
        protected File getExternalStorageDirectory()
        {
            // Reads the static rootPath on each call, so the path set in setUp is used even though
            // the fixture is built first.
            return new File(rootPath);
        }
    }

    /**
     * Static so the nested subclass can read it. It is assigned only in setUp, as the system temp
     * directory plus "/sdcard".
     */
    private static String rootPath = "";

    private AndroidFileSystem fixture;

    private Context context;

    @Before
    public void setUp()
    {
        context = mock(Context.class);
        when(context.getPackageName()).thenReturn("mock.package.name");

        MockLookup.setInstances(context);
        fixture = new TestAndroidFileSystem();

        rootPath = System.getProperty("java.io.tmpdir") + "/sdcard";
    }

    @After
    public void tearDown()
    {
        MockLookup.reset();
    }

    @Test
    public void mustDelegateOpenFileInputToContext()
      throws Exception
    {
        final String name = "name";
        fixture.openFileInput(name).close();
        // Only the package name may be read from the Context. verifyNoMoreInteractions fails on
        // any other call, such as an openFileInput call on the Context.
        verify(context).getPackageName();
        verifyNoMoreInteractions(context);
    }

    @Test
    public void mustDelegateOpenFileOutputToContext()
      throws Exception
    {
        final String name = "name";
        fixture.openFileOutput(name).close();
        verify(context).getPackageName();
        verifyNoMoreInteractions(context);
    }
}
