// Stand-in for the host: Robolectric has no working PdfRenderer (its native part is missing), so
// this shadow reads the PDF behind the ParcelFileDescriptor and renders its pages with PDFBox.
// Only the members that Inicio.fondear2 calls are here.
package com.melsatia.luis.photoreport.stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    PdfRenderer real;
    PDDocument documento;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor fd) throws IOException {
        // The descriptor stays open for its owner; only its bytes are read here.
        FileInputStream entrada = new FileInputStream(fd.getFileDescriptor());
        documento = Loader.loadPDF(entrada.readAllBytes());
    }

    /**
     * Android's PdfRenderer throws IllegalStateException when a page is opened while another is
     * still open; this stub opens any number of pages.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    /** A page of the document: its size in points, and its picture drawn into a bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        PDDocument documento;
        int indice;
        PDRectangle caja;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            documento = ((ShadowPdfRenderer) Shadow.extract(renderer)).documento;
            indice = index;
            caja = documento.getPage(index).getMediaBox();
        }

        @Implementation
        protected int getWidth() {
            return (int) caja.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) caja.getHeight();
        }

        /** Draws the whole page scaled to fill the bitmap; clip and transform are not used. */
        @Implementation
        protected void render(Bitmap destino, Rect clip, Matrix transform, int renderMode) {
            // renderMode is ignored and the bitmap's config is not checked here; Android's render
            // throws IllegalArgumentException for a mode other than display or print, or for a
            // bitmap that is not ARGB_8888.
            int ancho = destino.getWidth(), alto = destino.getHeight();
            // The page is drawn over what the bitmap already holds.
            int[] pixeles = new int[ancho * alto];
            destino.getPixels(pixeles, 0, ancho, 0, 0, ancho, alto);
            BufferedImage imagen = new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_ARGB);
            imagen.setRGB(0, 0, ancho, alto, pixeles, 0, ancho);
            Graphics2D g = imagen.createGraphics();
            try {
                new PDFRenderer(documento).renderPageToGraphics(indice, g, ancho / caja.getWidth(), alto / caja.getHeight());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            g.dispose();
            destino.setPixels(imagen.getRGB(0, 0, ancho, alto, pixeles, 0, ancho), 0, ancho, 0, 0, ancho, alto);
        }
    }
}
