package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity
{
    private static final double PUNTOS_CENTIMETRO = 28.4;

    Bitmap fondo = null;
    String directorio = "";

    int anchorum  = 1000;
    int pagancho = 595;
    int pagalto = 841;

    double porcien = 0, margensuperior = 3.5, margeninferior = 2.5, margenizquierdo = 3.5, margenderecho = 2.5;
    boolean ascendente = true;


    /**
     * Builds a PDF of the JPEG files in directorio, six per page in a grid of two columns by three
     * rows, filled left to right then top to bottom, with "n / total" at the foot of each page.
     */
    void informev6x()
    {
        PdfDocument pdfDocument = new PdfDocument();
        // Without a background image the page falls back to A4 in points; with one, the size
        // already set in pagancho and pagalto is kept.
        if(fondo==null)
        {
            pagancho = 595;
            pagalto = 841;
        }
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

        File archivo[] = new File(directorio).listFiles();
        List<String> fotos = new ArrayList<>();
        fotos.clear();
        // listFiles gives null when directorio is not a readable directory; in that case, and for
        // an empty folder, nothing is saved.
        if(archivo==null)
            return;
        if(archivo.length<1)
            return;

        Canvas canvaspdf;
        // The match is a substring test on the whole absolute path, and each case variant is
        // listed separately.
        for (int x = 0; x < archivo.length; x++) if (archivo[x].getAbsolutePath().contains("jpg") || archivo[x].getAbsolutePath().contains("JPG") || archivo[x].getAbsolutePath().contains("jpeg") || archivo[x].getAbsolutePath().contains("JPEG")) fotos.add(archivo[x].getAbsolutePath());

        // Order is by full path string; descending is the ascending sort reversed.
        if(ascendente)Collections.sort(fotos);
        else
        {
            Collections.sort(fotos);
            Collections.reverse(fotos);
        }
        // rellena con "0" hasta un múltiplo de 6 (seis fotos por página)
        if(fotos.size()%6!=0)fotos.add("0");
        // The remainder is at most 5, so five checks always reach a multiple of 6, e.g. 7 photos
        // become 12 entries and 2 pages.
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        int paginas = fotos.size()/6;
        PdfDocument.Page pagina;

        int cuenta = 0;

        Bitmap imagen;

        // Cell width with the default A4 page: (595 - 71 - 99.4) / 2 = 212.3, truncated to 212
        // points.
        int ancho = (int)((double)(pagancho - (margenderecho*PUNTOS_CENTIMETRO) - (margenizquierdo*PUNTOS_CENTIMETRO))/2);
        // One extra centimetre is held back below the grid, so the default cell height is (841 -
        // 99.4 - 71 - 28.4) / 3 = 214.07, truncated to 214, and the grid ends at 741.4, above the
        // page number at 770.
        int altura = (int)((double)(pagalto - (margensuperior*PUNTOS_CENTIMETRO) - (margeninferior*PUNTOS_CENTIMETRO) - PUNTOS_CENTIMETRO)/3);
        // Inset in points on every side of each cell.
        int adentro = 7;

        for(int x=0; x<fotos.size(); x+=6)
        {
            cuenta++;
            // Fraction of slots already done when a page starts, e.g. 0 and 0.5 for 12 entries.
            porcien = (double)x * 1 / (double)fotos.size();
            pagina = pdfDocument.startPage(myPageInfo);
            canvaspdf = pagina.getCanvas();

            if(fondo!=null)canvaspdf.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);

            Paint paint = inipaint();
            paint.setTextSize(8);

            // The first slot of a group is never padding, because padding is only appended after
            // the last real photo.
            imagen = BitmapFactory.decodeFile(fotos.get(x));

            int maxhieght;
            // The bitmap's pixel width is capped before drawing: a 4000x3000 photo becomes
            // 333x249, and a 3000x4000 photo becomes 444x592.
            if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
            else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

            int an = (int) Math.min(imagen.getWidth(), maxhieght);
            int al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
            imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
            pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura - adentro, fotos.get(x), paint);

            // Padding entries leave their cell empty.
            if (!fotos.get(x + 1).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 1));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = (int) Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura - adentro, fotos.get(x + 1), paint);
            }

            if (!fotos.get(x + 2).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 2));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = (int) Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) - adentro, fotos.get(x + 2), paint);
            }

            if (!fotos.get(x + 3).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 3));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = (int) Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) - adentro, fotos.get(x + 3), paint);
            }

            if (!fotos.get(x + 4).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 4));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = (int) Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 3) - adentro, fotos.get(x + 4), paint);
            }

            if (!fotos.get(x + 5).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 5));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = (int) Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 3) - adentro, fotos.get(x + 5), paint);
            }

            String numeroPagina = cuenta + " / " + paginas;

            // The number is centred roughly, 25 points left of the middle, with its baseline on
            // the bottom margin.
            canvaspdf.drawText(numeroPagina, (pagancho/2)-25, (int)(pagalto - (margeninferior*PUNTOS_CENTIMETRO)), paint);

            pdfDocument.finishPage(pagina);
        }

        guardapdf( pdfDocument, "v6x");
    }

}
