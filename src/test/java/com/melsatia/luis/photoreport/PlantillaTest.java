/*
 * Makes a one-colour PDF at the storage root and chooses it in spinner2. It checks that the
 * activity renders it into inicio.fondo, keeps only the layouts of the template's orientation in
 * spinner3, and draws the template behind the report. PDFBox renders page 1, and fixed points on
 * it are tested for the template's red.
 */
package com.melsatia.luis.photoreport;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

/** A PDF template becomes the report's background. */
public class PlantillaTest extends Banco {
    /** A one-page PDF of one solid colour. */
    static void plantilla(File f, int ancho, int alto) throws Exception {
        // Sizes are in points: 842 by 595 is landscape A4 and 595 by 842 portrait.
        Document doc = new Document(new Rectangle(ancho, alto));
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(f));
        doc.open();
        PdfContentByte lienzo = writer.getDirectContent();
        lienzo.setColorFill(new BaseColor(0xCC, 0x22, 0x22));
        lienzo.rectangle(0, 0, ancho, alto);
        lienzo.fill();
        doc.close();
    }

    /** Picks the template (entry 3, after the folders) in spinner2 and waits for its render and the "Full or Split" dialog. */
    void eligePlantilla() throws Exception {
        elige(R.id.spinner2, 3);
        // The render runs in the background, so the wait needs fondo set and the dialog showing.
        espera(() -> inicio.fondo != null && dialogo() != null && dialogo().isShowing());
    }

    /** Composes Horizontal 4x and renders page 1 of the output at 1 pixel per point. */
    BufferedImage componeH4x() throws Exception {
        // Index 2 is Horizontal 4x in the full list and in the four-entry landscape list alike.
        elige(R.id.spinner3, 2);
        assertEquals("Horizontal 4x", inicio.chnp);
        pulsa(R.id.button);
        String pregunta = inicio.lidioma[1][51];
        espera(() -> pregunta.equals(String.valueOf(shadowOf(dialogo()).getTitle())));
        try (PDDocument pdf = Loader.loadPDF(new File(raiz, "inf_H4x.pdf"))) {
            // The page is 842 wide, the template's width, not the 841 of plain reports, so the
            // template sets the page size.
            assertEquals(842, pdf.getPage(0).getMediaBox().getWidth(), 0.5);
            assertEquals(595, pdf.getPage(0).getMediaBox().getHeight(), 0.5);
            return new PDFRenderer(pdf).renderImage(0);
        }
    }

    static boolean esDelColor(int argb) {
        int r = (argb >> 16) & 255, g = (argb >> 8) & 255, b = argb & 255;
        // A margin of 30 per channel allows for render and antialiasing shifts away from exactly
        // 0xCC2222.
        return Math.abs(r - 0xCC) < 30 && Math.abs(g - 0x22) < 30 && Math.abs(b - 0x22) < 30;
    }

    @Test
    public void plantillaDeFondoCompletaOPartida() throws Exception {
        plantilla(new File(raiz, "apaisada.pdf"), 842, 595);
        jpg(raiz, "f1.jpg", 60, 40);
        inicia();
        eligePlantilla();
        // The default quality, entry "3", renders at three pixels per point: 842 * 3 = 2526 wide.
        assertEquals(842 * 3, inicio.fondo.getWidth());
        assertTrue(texto(R.id.muestratexto), texto(R.id.muestratexto).contains("Usando la plantilla: apaisada.pdf"));
        Spinner hojas = inicio.findViewById(R.id.spinner3);
        assertEquals(4, hojas.getAdapter().getCount());
        for (int i = 0; i < 4; i++) assertTrue(entrada(hojas, i).startsWith("Horizontal"));

        // With the positive answer the red reaches the top centre, the bottom centre and the
        // left-edge middle.
        responde(null, BUTTON_POSITIVE);
        BufferedImage completa = componeH4x();
        assertTrue(esDelColor(completa.getRGB(421, 5)));
        assertTrue(esDelColor(completa.getRGB(421, 590)));
        assertTrue(esDelColor(completa.getRGB(20, 297)));

        eligePlantilla();
        // With the negative answer the top and bottom stay red, but the left-edge middle point
        // (20, 297) stays white.
        responde(null, BUTTON_NEGATIVE);
        BufferedImage partida = componeH4x();
        assertTrue(esDelColor(partida.getRGB(421, 5)));
        assertTrue(esDelColor(partida.getRGB(421, 590)));
        assertEquals(0xFFFFFF, partida.getRGB(20, 297) & 0xFFFFFF);
    }

    @Test
    public void calidadDeLaPlantilla() throws Exception {
        plantilla(new File(raiz, "apaisada.pdf"), 842, 595);
        inicia();
        eligePlantilla();
        elige(R.id.spinner4, 0);
        // Quality entry 0 sets qpdf to 1 and renders at one pixel per point, 842 by 595; entry 1
        // doubles both sides.
        espera(() -> inicio.qpdf == 1 && inicio.fondo != null && inicio.fondo.getWidth() == 842);
        assertEquals(595, inicio.fondo.getHeight());
        elige(R.id.spinner4, 1);
        espera(() -> inicio.fondo != null && inicio.fondo.getWidth() == 842 * 2);
        assertEquals(595 * 2, inicio.fondo.getHeight());
        // A non-zero pixel shows the new render drew content into the bitmap.
        assertNotEquals(0, inicio.fondo.getPixel(10, 10));
    }

    @Test
    public void plantillaVerticalSoloOfreceDisenosVerticales() throws Exception {
        plantilla(new File(raiz, "vertical.pdf"), 595, 842);
        inicia();
        eligePlantilla();
        Spinner hojas = inicio.findViewById(R.id.spinner3);
        // A portrait template leaves only the three Vertical layouts.
        assertEquals(3, hojas.getAdapter().getCount());
        for (int i = 0; i < 3; i++) assertTrue(entrada(hojas, i).startsWith("Vertical"));
    }
}
