package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {

    // variables globales
    Bitmap fondo = null;
    String directorio="";
    /**
     * Base pixel size for the scaled photos; a third of it is the landscape width.
     */
    int anchorum=1000;
    int pagancho=595;
    int pagalto=841;
    /**
     * Margins are in centimetres and are converted to points with the factor 28.4.
     */
    double margensuperior=3.5,margeninferior=2.5,margenizquierdo=3.5,margenderecho=2.5;
    double porcien = 0;
    boolean ascendente=true;

    //diálogo progreso
    public ProgressDialog pDialog=null;

    int idioma=1;

    // textos que dependen del idioma
    String[][] lidioma;


    class vv6x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            // Without a background image the page is reset to 595 x 841 pt, portrait A4 in whole
            // points.
            if (fondo==null){
                pagancho=595;
                pagalto=841;
            }

            ///manejo de PDF
            final String DIRECTORIO = directorio;

            File dir = new File(DIRECTORIO);
            File[] lista = dir.listFiles();
            List<String> lista2 = new ArrayList();
            Document document;

            lista2.clear();

            if (lista!=null) {
                if (lista.length >= 1) {

                    for (int i = 0; i < lista.length; i++) {
                        // A file is taken when any of these appears anywhere in its absolute path,
                        // directory names included; other case mixes such as "Jpg" are not
                        // matched.
                        if (lista[i].getAbsolutePath().contains("jpg")||lista[i].getAbsolutePath().contains("JPG")||lista[i].getAbsolutePath().contains("jpeg")||lista[i].getAbsolutePath().contains("JPEG")){
                            lista2.add(lista[i].getAbsolutePath());
                        }
                    }

                    int alcance = lista2.size();
                    pDialog.setMax(alcance);
                    pDialog.setMessage(lidioma[idioma][50] + "\n" + DIRECTORIO + "/inf_V6x.pdf");

                    // Natural String order, so "IMG_10.jpg" comes before "IMG_2.jpg".
                    if(ascendente) Collections.sort(lista2);
                    else Collections.reverse(lista2);

                    if(lista2.size()%2!=0) lista2.add("0");

                    // "0" sorts after any absolute path, since "/" precedes "0", so in ascending
                    // order the placeholders stay at the tail and never take the first slot of a
                    // page.
                    if(ascendente) Collections.sort(lista2);
                    else Collections.reverse(lista2);

                    // relleno con "0" hasta completar páginas de 6 fotos
                    if (lista2.size()%6!=0) lista2.add("0");
                    // Five checks are enough: after the even step the remainder is 0, 2 or 4, so
                    // at most four more placeholders are added.
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");

                    // Total number of pages; the division is exact because the list is now a
                    // multiple of 6.
                    int ttt=lista2.size()/6;

                    String ficheroPdf = DIRECTORIO + "/Inf_V6x.pdf";

                    // 28.4 turns centimetres into PDF points (72 per inch / 2.54). With the
                    // default page and margins: (595 - 2.5*28.4 - 3.5*28.4)/2 = 212 pt per column.
                    int anchutil=(int)(((double)pagancho-margenderecho*28.4-margenizquierdo*28.4)/2);
                    // One extra centimetre (28.4 pt) is held back before splitting into three
                    // rows: (841 - 170.4 - 28.4)/3 = 214 pt per row.
                    int altutil=(int)(((double)pagalto-margensuperior*28.4-margeninferior*28.4-28.4)/3); // 3x2

                    try {
                        document = new Document();
                        FileOutputStream ficheroPdfS = new FileOutputStream(ficheroPdf);

                        document.setPageSize(new Rectangle(pagancho,pagalto));
                        PdfWriter writer = PdfWriter.getInstance(document, ficheroPdfS);
                        document.open();

                        document.setMargins(0, 0, 0, 0);

                        int posi = 0;
                        int pos = 0;
                        // Each pass fills one page from six list entries and pos advances by
                        // exactly 6; the padding keeps the five lookups after each pos++ inside
                        // the list.
                        while (pos < lista2.size()) {

                            posi++;
                            // Fraction of real photos already placed when this page starts;
                            // alcance excludes the placeholders.
                            porcien = (((double)pos)*1.0)/((double)alcance);
                            // Actualizo el diálogo de progreso
                            publishProgress(pos);

                            // document.open() provides the first page; every later page needs
                            // newPage().
                            if (pos!=0) document.newPage();
                            Paint elpaint=inipaint();
                            elpaint.setTextSize(10);

                            if (fondo!=null) fondeches2(document,writer);

                            Bitmap laimagen;
                            Bitmap laimaScal;
                            Bitmap laimagen2;
                            Bitmap laimaScal2;

                            double factor1 = 0.333333;
                            double factor2 = 0.333333;
                            double altu2;
                            double ancho2;

                            laimagen=BitmapFactory.decodeFile(lista2.get(pos));
                            // Landscape photos get a width cap of 333 px (1000 * 0.333333);
                            // portrait ones scale that by h/w. E.g. 4000x3000 becomes 333x249, and
                            // 3000x4000 becomes 444x592.
                            if (laimagen.getWidth() > laimagen.getHeight()) altu2 = (int)(anchorum * factor1);
                            else altu2 = (int)(anchorum * factor1 * laimagen.getHeight() / laimagen.getWidth());

                            // el ancho no supera el de la foto original y el alto guarda la proporción
                            ancho2=Math.min(laimagen.getWidth(),altu2);
                            altu2=ancho2*(double) laimagen.getHeight()/ (double) laimagen.getWidth();
                            laimaScal=Bitmap.createScaledBitmap(laimagen, (int)ancho2, (int)altu2, true);

///////
                            pon2(document,writer,laimaScal,1.0*28.4*margenizquierdo+14,1.0*28.4*margensuperior+14,1.0*28.4*margenizquierdo+anchutil-14,1.0*28.4*margensuperior+altutil-14,lista2.get(pos),elpaint);
///////
                            pos++;
                            // pon foto2
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*28.4*margenizquierdo+anchutil+14,1.0*28.4*margensuperior+14,1.0*28.4*margenizquierdo+anchutil*2-14,1.0*28.4*margensuperior+altutil-14   ,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto3
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*28.4*margenizquierdo+14,1.0*28.4*margensuperior+altutil+14,1.0*28.4*margenizquierdo+anchutil-14,1.0*28.4*margensuperior+altutil*2-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto4
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*28.4*margenizquierdo+anchutil+14,1.0*28.4*margensuperior+altutil+14   ,1.0*28.4*margenizquierdo+anchutil*2-14,1.0*28.4*margensuperior+altutil*2-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto5
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*28.4*margenizquierdo+14,1.0*28.4*margensuperior+altutil*2+14,1.0*28.4*margenizquierdo+anchutil-14,1.0*28.4*margensuperior+altutil*3-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto6
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*28.4*margenizquierdo+anchutil+14, 1.0*28.4*margensuperior+altutil*2+14, 1.0*28.4*margenizquierdo+anchutil*2-14,1.0*28.4*margensuperior+altutil*3-14, lista2.get(pos),elpaint);
///////
                            }


                            pos++;/////////////////////////////////////////
                            // número de página al pie
                            ColumnText ct = new ColumnText(writer.getDirectContent());
                            // iText measures y from the bottom, so the footer box runs from the
                            // page edge up to the bottom margin plus 24 pt (95 pt with the 2.5 cm
                            // margin).
                            ct.setSimpleColumn((float)(margenizquierdo*28.4),0.0f, (float)(pagancho-margenderecho*28.4), (float)(margeninferior*28.4+24.0));
                            // posi counts pages from 1 and ttt is the page total, so the footer
                            // reads e.g. "2 / 5".
                            Phrase miphrase = new Phrase(posi+" / "+ttt, FontFactory.getFont("Times", BaseFont.CP1252, true, 12.0f, Font.NORMAL, BaseColor.BLACK));
                            Paragraph midoc = new Paragraph(miphrase);
                            midoc.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);

                            ct.addElement(midoc);
                            ct.go();

                        }//while
                        document.close();
                        writer.close();
                    } catch (IOException | DocumentException ioe) {

                    }
                }
            }
            return true;
        }

        // actualizo el diálogo de progreso con el valor actual (i)
        protected void onProgressUpdate(Integer... progreso) {
            // Progress arrives once per page, as the list index of that page's first photo: 0, 6,
            // 12 and so on.
            int prog=progreso[0];
            pDialog.setProgress(prog);
            if (prog==pDialog.getMax()){
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this,lidioma[idioma][47],Toast.LENGTH_LONG).show();
            }
        }

        protected void onPreExecute() {
            // Cancelling the dialog cancels the task; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialogInterface) {
                    vv6x.this.cancel(true);
                }

            });
            pDialog.setProgress(0);
            porcien=0;
            // Lo muestro
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result){
                // Cierro el diálogo de progreso para que el usuario pueda continuar
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(),lidioma[idioma][48]+directorio+"/inf_V6x.pdf",Toast.LENGTH_LONG).show();
                muestrapdf(directorio+"/inf_V6x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this,lidioma[idioma][49],Toast.LENGTH_SHORT).show();
        }
    }

}
