/*
 * Runs the full create, start and resume sequence through buildActivity().setup(), idles the main
 * looper, then reads the views and draws their parent into a bitmap. It shares nothing with Banco,
 * so its root need not be target/sdcard and is never wiped first.
 */
package com.melsatia.luis.photoreport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The start, not a test: Robolectric is the host that runs Inicio here. It grants the storage
 * permissions as a user would, points external storage at -Dstorage (a new temp folder when none),
 * with a DCIM folder as on a device,
 * starts the activity, prints the summary and saves the whole main screen to target/inicio.png.
 * Run it with: mvn test -Dtest=Arranque -Dstorage=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

    @Test
    public void arranca() throws Exception {
        String storage = System.getProperty("storage", "");
        // A given -Dstorage folder is used with whatever it already holds; only the temp folder
        // starts empty.
        File raiz = storage.isEmpty() ? Files.createTempDirectory("storage").toFile() : new File(storage).getAbsoluteFile();
        // As on a device, the storage root holds at least its DCIM folder.
        new File(raiz, "DCIM").mkdirs();
        // Storage and permissions are set before buildActivity because the activity lists storage
        // while it starts.
        ShadowEnvironment.setExternalStorageDirectory(raiz.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
        // Idling runs the work the activity posted during setup, so the printed summary is
        // complete.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) inicio.findViewById(R.id.muestratexto)).getText());

        // The whole scrolled content, not only the part that fits on the screen.
        View pantalla = (View) inicio.findViewById(R.id.muestratexto).getParent();
        // The bitmap takes the parent's laid-out size; setup has already run layout, otherwise
        // width and height would be 0.
        Bitmap foto = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        // PNG keeps alpha, so without this fill any area the views leave unpainted would come out
        // transparent.
        foto.eraseColor(Color.WHITE);
        pantalla.draw(new Canvas(foto));
        try (FileOutputStream salida = new FileOutputStream("target/inicio.png")) {
            foto.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        inicio.finish();
    }
}
