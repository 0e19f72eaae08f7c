/*
 * Shared harness for the Robolectric tests: before each test it wipes and recreates the storage
 * root, points external storage at it and grants the storage permissions, and after each test it
 * destroys any activity left running. Tests start Inicio with inicia and act through pulsa, elige
 * and responde, each of which idles the main looper so the work a click posted has run before the
 * asserts.
 */
package com.melsatia.luis.photoreport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

/** Test helpers: a storage root of the test's own, photos, the activity, its dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Banco {
    /** One storage root for every test: FileProvider keeps the root it first saw. */
    static final File raiz = new File("target/sdcard").getAbsoluteFile();
    /**
     * inicia sets control and inicio together; both stay null until a test calls it, and cierra
     * relies on that.
     */
    ActivityController<Inicio> control;
    Inicio inicio;

    @Before
    public void prepara() throws Exception {
        // raiz is shared, so wiping it keeps files from an earlier test out of the folder
        // listings.
        borra(raiz);
        // A device's storage root is never empty.
        new File(raiz, "DCIM").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(raiz.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pinning the Spanish locale makes formatted numbers such as "3,50" match on any host.
        Locale.setDefault(new Locale("es", "ES"));
    }

    static void borra(File f) {
        File[] dentro = f.listFiles();
        // listFiles returns null for a plain file or a missing path, which ends the recursion; a
        // failed delete is ignored.
        if (dentro != null) for (File d : dentro) borra(d);
        f.delete();
    }

    /** Closes the activity a test left open, so its banner timer stops. */
    @After
    public void cierra() {
        // The isDestroyed check skips activities a test has already destroyed itself.
        if (inicio != null && !inicio.isDestroyed()) control.pause().stop().destroy();
    }

    /** A JPEG of one colour. */
    static File jpg(File dir, String nombre, int ancho, int alto) throws Exception {
        dir.mkdirs();
        BufferedImage img = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < ancho; x++) for (int y = 0; y < alto; y++) img.setRGB(x, y, 0x3366CC);
        File f = new File(dir, nombre);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    Inicio inicia() {
        control = Robolectric.buildActivity(Inicio.class).setup();
        inicio = control.get();
        idle();
        return inicio;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, or fails after 60 s. */
    static void espera(BooleanSupplier hecho) throws InterruptedException {
        // 1200 tries at 50 ms give the 60 s limit; idling after each sleep lets callbacks from
        // background work run.
        for (int i = 0; i < 1200 && !hecho.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!hecho.getAsBoolean()) throw new AssertionError("no llegó a tiempo");
    }

    void elige(int spinner, int posicion) {
        ((Spinner) inicio.findViewById(spinner)).setSelection(posicion);
        idle();
    }

    /** Spinner entry texts. */
    static String entrada(Spinner s, int i) {
        // Items can be SocialNetwork entries or plain objects; either way the text shown is
        // returned.
        Object o = s.getAdapter().getItem(i);
        return o instanceof SocialNetwork ? ((SocialNetwork) o).texto : o.toString();
    }

    String texto(int id) {
        return ((TextView) inicio.findViewById(id)).getText().toString();
    }

    void pulsa(int id) {
        inicio.findViewById(id).performClick();
        idle();
    }

    static AlertDialog dialogo() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types into the latest dialog's field, if any, and presses one of its buttons. */
    static void responde(String escrito, int boton) {
        AlertDialog d = dialogo();
        View v = shadowOf(d).getView();
        // A null escrito skips typing, for dialogs whose view is not an EditText.
        if (escrito != null) ((EditText) v).setText(escrito);
        d.getButton(boton).performClick();
        idle();
    }
}
