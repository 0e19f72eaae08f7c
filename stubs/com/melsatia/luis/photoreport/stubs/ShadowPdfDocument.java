// Stand-in for the host: Robolectric has no working PdfDocument (its native part is missing), so
// this shadow draws each page into a bitmap of the page's size and writes them out as a real PDF
// with iText. Only the members that Inicio.informe2 calls are here.
package com.melsatia.luis.photoreport.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    List<Bitmap> hojas;
    Bitmap actual;

    @Implementation
    protected void __constructor__() {
        hojas = new ArrayList<>();
    }

    /**
     * Android's PdfDocument throws IllegalStateException when a page is started before the current
     * one is finished; this stub replaces the unfinished page without a check.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        actual = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(actual)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        hojas.add(actual);
        actual = null;
    }

    /** One PDF page per finished page, of its size, showing its bitmap. */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // Each page goes into the PDF as a PNG image of its bitmap, where Android's PdfDocument
        // writes the drawn content itself.
        Document documento = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(documento, out);
            writer.setCloseStream(false);
            for (Bitmap hoja : hojas) {
                documento.setPageSize(new Rectangle(hoja.getWidth(), hoja.getHeight()));
                if (documento.isOpen()) documento.newPage(); else documento.open();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                hoja.compress(Bitmap.CompressFormat.PNG, 100, png);
                Image imagen = Image.getInstance(png.toByteArray());
                imagen.scaleAbsolute(hoja.getWidth(), hoja.getHeight());
                imagen.setAbsolutePosition(0, 0);
                documento.add(imagen);
            }
            documento.close();
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected void close() {
        hojas.clear();
    }
}
