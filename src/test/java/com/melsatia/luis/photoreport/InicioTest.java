/*
 * Checks what the activity shows right after start: the contents of the four spinners, the summary
 * and the compose button. It also covers storage that is denied and then granted through
 * onRequestPermissionsResult, the banner timer stopping once the activity is destroyed, and a root
 * left empty.
 */
package com.melsatia.luis.photoreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class InicioTest extends Banco {

    @Test
    public void arrancaConLasListasYElResumen() throws Exception {
        // b is made before a, so the a-then-b listing comes from sorting, not from the order of
        // creation.
        jpg(raiz, "b.jpg", 40, 30);
        jpg(raiz, "a.jpg", 30, 40);
        new File(raiz, "Sub").mkdirs();
        inicia();

        Spinner fotos = inicio.findViewById(R.id.spinner);
        // Six entries: the path, the entry at 1, DCIM and Sub, then the two photos after the
        // folders.
        assertEquals(6, fotos.getAdapter().getCount());
        assertEquals(raiz.getPath(), entrada(fotos, 0));
        assertEquals("DCIM", entrada(fotos, 2));
        assertEquals("Sub", entrada(fotos, 3));
        assertEquals("a.jpg", entrada(fotos, 4));
        assertEquals("b.jpg", entrada(fotos, 5));
        // spinner2 lists no photos: four entries ending with Sub; PlantillaTest puts a PDF right
        // after the folders.
        Spinner plantillas = inicio.findViewById(R.id.spinner2);
        assertEquals(4, plantillas.getAdapter().getCount());
        assertEquals("Sub", entrada(plantillas, 3));
        Spinner hojas = inicio.findViewById(R.id.spinner3);
        assertEquals(7, hojas.getAdapter().getCount());
        assertEquals("Horizontal 9x", entrada(hojas, 0));
        assertEquals("Vertical 2x", entrada(hojas, 6));
        Spinner calidad = inicio.findViewById(R.id.spinner4);
        assertEquals(10, calidad.getAdapter().getCount());
        assertEquals("3", entrada(calidad, calidad.getSelectedItemPosition()));

        assertTrue(texto(R.id.muestratexto), texto(R.id.muestratexto).contains("hay 2 fotos."));
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.button).getVisibility());
        assertEquals("COMPONER", texto(R.id.button));
    }

    @Test
    public void arrancaTrasConcederElPermisoYElBannerParaAlCerrar() throws Exception {
        String[] almacen = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(almacen);
        jpg(raiz, "a.jpg", 30, 40);
        inicia();
        // With storage denied, start-up asks for both permissions, write first.
        assertArrayEquals(almacen, shadowOf(inicio).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(almacen);
        // Request code 1 with both permissions granted leads to the folder listing that the checks
        // below expect.
        inicio.onRequestPermissionsResult(1, almacen, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(raiz.getPath(), entrada((Spinner) inicio.findViewById(R.id.spinner), 0));
        assertTrue(texto(R.id.muestratexto), texto(R.id.muestratexto).contains("hay 1 fotos."));

        control.pause().stop().destroy();
        // The marker is set after destroy; 90 rounds at 50 ms, 4.5 s, must pass without a timer
        // tick replacing it.
        inicio.TextoPubli = "cerrada";
        for (int i = 0; i < 90; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("cerrada", inicio.TextoPubli);
    }

    /** An empty storage root and no saved folder: the start lists nothing and goes on. */
    @Test
    public void arrancaConElAlmacenVacio() {
        // With DCIM removed the root is empty; start-up must go on, and the button stays hidden.
        borra(new File(raiz, "DCIM"));
        inicia();
        assertTrue(texto(R.id.muestratexto), texto(R.id.muestratexto).contains("hay 0 fotos."));
        assertEquals(View.INVISIBLE, inicio.findViewById(R.id.button).getVisibility());
    }
}
