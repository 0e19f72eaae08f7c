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
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {
    /**
     * inicio de variables
     */
    Bitmap fondo = null;
    /**
     * This is the folder scanned for photos, and the PDF is written into it as inf_V8x.pdf.
     */
    String directorio = "";
    /**
     * It is scaled by 0.27 below, giving 270 px as the landscape width cap.
     */
    int anchorum = 1000;//ancho y/0 largo contenido en caso de imagen 1000 pixeles maximos, ancho

    int pagancho = 595;//a4 a 72 dpi
    int pagalto = 841;//a4 a 72 dpi
    /**
     * 28.4 rounds 72 / 2.54 = 28.35 points per cm, so 3.5 cm gives 99.4 points.
     */
    double margensuperior = 3.5;//margen superior en cm (x28.4 puntos)
    double margeninferior = 2.5;//margen inferior en cm (x28.4 puntos)
    double margenizquierdo = 3.5;//margen izquierdo en cm (x28.4 puntos)
    double margenderecho = 2.5;//margen derecho en cm (x28.4 puntos)
    double porcien = 0;//valor por cierto del progreso, no superior a 1
    boolean ascendente = true;
    public ProgressDialog pDialog = null;
    /**
     ***************************************************************************************************************************
     */
    int idioma = 1;//igual al indice a usar en lidioma
    /**
     * Rows are picked by idioma, and this task reads entries 46 to 50 of the chosen row.
     */
    String[][] lidioma;

    /**
     ***************************************************************************************************************************
     */

    class vv8x extends AsyncTask<String, Integer, Boolean> {//ordena de 8 en 8 por pagina, en 2 columnas y 4 filas
        // inicialmente incorporo las imagenes a una lista y luego las implemento en el documento en conjuntos de imgs por pagina
        @Override
        protected Boolean doInBackground(String... params) {
            // This task lays out every JPEG path found in directorio eight to a page, in 2 columns
            // and 4 rows, writing inf_V8x.pdf and reporting progress on pDialog.
            File[] listaint;//lista de ficheros internos
            listaint = null;
            // Without a background the page is forced back to A4. With one, pagancho and pagalto
            // keep whatever values they hold.
            if (fondo == null) {
                pagalto = 841;
                pagancho = 595;
            }
            // listFiles gives null when directorio is not a readable directory. That case and an
            // empty folder both end the task early.
            listaint = new File(directorio).listFiles();
            List<String> listaimagenes = new ArrayList<String>();
            listaimagenes.clear();
            if (listaint == null || listaint.length < 1) {
                // Returning true still lets onPostExecute dismiss the progress dialog.
                return true;
            }
            int i = 0;
            for (i = 0; i < listaint.length; i++) {
                //bucle de ficheros
                if (listaint[i].getAbsolutePath().contains("jpg") || listaint[i].getAbsolutePath().contains("JPG") || listaint[i].getAbsolutePath().contains("jpeg") || listaint[i].getAbsolutePath().contains("JPEG")) {
                    listaimagenes.add(listaint[i].getAbsolutePath());
                }
            }
            int total = listaimagenes.size();
            // The maximum is the real image count, taken before the "0" fillers are added.
            pDialog.setMax(total);
            pDialog.setMessage(lidioma[idioma][50] + "\n" + directorio + "/inf_V8x.pdf");
            if (ascendente) {
                // Ascending sorts the full paths by name. Otherwise the listFiles order is
                // reversed as it stands, without sorting.
                Collections.sort(listaimagenes);
            } else {
                Collections.reverse(listaimagenes);
            }
            // se rellena con "0" hasta un multiplo de 8
            if (listaimagenes.size() % 8 != 0) {
                // Seven checks are enough, since the largest remainder is 7 and needs seven "0"
                // fillers. For example, 13 images get 3 fillers, making 16 slots and two pages.
                // Fillers only ever sit at the end, so the first slot of every group of 8 is a
                // real image, which is why slot ibi is decoded without the "0" test.
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            // This counts padded slots, so 13 images give 16 / 8 = 2 pages for the "n / total"
            // footer.
            int totalpagnos = listaimagenes.size() / 8;


            // Column width in points is (595 - 2.5 * 28.4 - 3.5 * 28.4) / 2 = 424.6 / 2, truncated
            // to 212.
            int anchocol = (int) ((pagancho - margenderecho * 28.4 - margenizquierdo * 28.4) / 2);
            // An extra 1 cm is taken off before splitting into 4 rows: (841 - 99.4 - 71 - 28.4) /
            // 4 = 160.55, truncated to 160.
            int altofila = (int) ((pagalto - margensuperior * 28.4 - margeninferior * 28.4 - 1 * 28.4) / 4);
            //
            try {
                PdfWriter writer;
                Document document = new Document();
                //saving the file-
                File mipdf = new File(directorio + "/inf_V8x.pdf");
                // This writes over any existing inf_V8x.pdf in the same directory.
                FileOutputStream output = new FileOutputStream(mipdf);
                Rectangle pagsize;
                pagsize = new Rectangle(pagancho, pagalto);
                // The page size is set before open so the first page already uses it.
                document.setPageSize(pagsize);
                writer = PdfWriter.getInstance(document, output);
                document.open();
                document.setMargins(0, 0, 0, 0);
                int paginado = 0;
                for (int ibi = 0; ibi < listaimagenes.size(); ibi = ibi + 8) {
                    // ibi only reaches the first image of the last page, so this stays below 1.
                    // With 13 images it takes 0 and then 8/13.
                    porcien = ibi * 1.0 / total;
                    publishProgress(ibi);
                    if (ibi != 0) {
                        // document.open already started the first page, so a new page is only
                        // needed from the second group on.
                        document.newPage();
                    }
                    Paint pn = inipaint();
                    pn.setTextSize(8);
                    if (fondo != null) {
                        fondeches2(document, writer);
                    }
                    Bitmap bmp2;
                    //
                    bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi));
//***************************   fila uno izquierda
                    int limitedim = 0;
                    // Landscape photos are capped at 1000 * 0.27 = 270 px wide. Portrait ones get
                    // a wider cap scaled by height/width, so a 3000x4000 photo becomes 360x480 and
                    // a 4000x3000 photo becomes 270x202.
                    if (bmp2.getWidth() > bmp2.getHeight()) {
                        limitedim = (int) (anchorum * 0.27);
                    } else {
                        limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                    }
                    // Math.min keeps photos smaller than the cap at their own width, so they are
                    // never enlarged.
                    int ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                    // The height follows the new width to keep the aspect ratio, truncated to
                    // whole pixels.
                    int alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                    bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                    //
                    pon2(document, writer, bmp2, margenizquierdo * 28.4 + 5, margensuperior * 28.4 + 5, margenizquierdo * 28.4 + anchocol - 5, margensuperior * 28.4 + altofila - 5, listaimagenes.get(ibi), pn);
//***************************   fila uno derecha
                    if (!(listaimagenes.get(ibi + 1).equals("0"))) {
                        // Slots from ibi + 1 on may be fillers, so each one is checked for "0"
                        // before decoding.
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 1));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //**********************************************************************************************
                        String nombre = listaimagenes.get(ibi + 1);
                        // Each cell is inset 5 points on every side. The right column starts one
                        // anchocol further along, running from 316.4 to 518.4 points across with
                        // the default margins.
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + 5 + anchocol, margensuperior * 28.4 + 5, margenizquierdo * 28.4 + 2 * anchocol - 5, margensuperior * 28.4 + altofila - 5, nombre, pn);
                    }
//***************************   fila dos izquierda
                    if (!(listaimagenes.get(ibi + 2).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 2));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 2);
                        // Row k (counting from 0) spans from margensuperior * 28.4 + k * altofila
                        // + 5 to the same base plus (k + 1) * altofila - 5. The second row runs
                        // from 264.4 to 414.4.
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + 5, margensuperior * 28.4 + altofila + 5, margenizquierdo * 28.4 + anchocol - 5, margensuperior * 28.4 + 2 * altofila - 5, nombre, pn);
                    }
//***************************   fila dos derecha
                    if (!(listaimagenes.get(ibi + 3).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 3));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 3);
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + anchocol + 5, margensuperior * 28.4 + altofila + 5, margenizquierdo * 28.4 + 2 * anchocol - 5, margensuperior * 28.4 + 2 * altofila - 5, nombre, pn);
                    }
//***************************   fila tres izquierda
                    if (!(listaimagenes.get(ibi + 4).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 4));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 4);
                        // This is the same third-row span as the right cell, with altofila * 2
                        // written first.
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + 5, altofila * 2 + margensuperior * 28.4 + 5, margenizquierdo * 28.4 + anchocol - 5, altofila * 2 + margensuperior * 28.4 + altofila - 5, nombre, pn);
                    }

//***************************   fila tres derecha
                    if (!(listaimagenes.get(ibi + 5).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 5));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 5);
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + anchocol + 5, margensuperior * 28.4 + 2 * altofila + 5, margenizquierdo * 28.4 + 2 * anchocol - 5, margensuperior * 28.4 + 3 * altofila - 5, nombre, pn);
                    }

//***************************   fila cuatro izquierda
                    if (!(listaimagenes.get(ibi + 6).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 6));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 6);
                        // altofila * 2 + altofila and 1 * altofila + altofila give the 3 and 4 row
                        // multiples of the fourth row.
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + 5, altofila * 2 + margensuperior * 28.4 + 5 + altofila, margenizquierdo * 28.4 + anchocol - 5, altofila * 2 + margensuperior * 28.4 + 1 * altofila + altofila - 5, nombre, pn);
                    }

//***************************   fila cuatro derecha
                    if (!(listaimagenes.get(ibi + 7).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 7));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = (int) Math.min(bmp2.getWidth(), (int) limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 7);
                        pon2(document, writer, bmp2, margenizquierdo * 28.4 + anchocol + 5, margensuperior * 28.4 + 3 * altofila + 5, margenizquierdo * 28.4 + 2 * anchocol - 5, margensuperior * 28.4 + 4 * altofila - 5, nombre, pn);
                    }

                    //pie de pagina
                    ColumnText ct;
                    ct = new ColumnText(writer.getDirectContent());
                    // iText measures y upwards from the page bottom, so this box spans from the
                    // bottom edge to 71 + 24 = 95 points up, between the side margins.
                    ct.setSimpleColumn((float) (margenizquierdo * 28.4), 0, (float) (pagancho - margenderecho * 28.4), (float) (margeninferior * 28.4 + 24));
                    // It is incremented before printing so the first page reads 1 / total.
                    paginado++;
                    Paragraph para9 = new Paragraph(new Phrase(paginado + " / " + totalpagnos,
                            FontFactory.getFont("Times", "Cp1252",
                                    true, 12, Font.NORMAL, BaseColor.BLACK)
                    ));
                    para9.setAlignment(Element.ALIGN_CENTER);
                    ct.addElement(para9);
                    ct.go();
                }//fin for bi creador lista imagenes
                // Closing the document
                document.close();
                // Closing the writer
                writer.close();

            } catch (IOException e) {
            } catch (DocumentException e) {
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress((int) (progress[0]));
            if(progress[0]==pDialog.getMax()){
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this,lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling with interruption makes AsyncTask call onCancelled instead of
                    // onPostExecute, which dismisses the dialog.
                    vv8x.this.cancel(true);
                }
            });
            // Progress is reset so a second run starts from 0.
            pDialog.setProgress(0);
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio + "/inf_V8x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_V8x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }



}
