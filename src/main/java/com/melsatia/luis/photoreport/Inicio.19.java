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
     * Texts are indexed by language first, then by message number.
     */
    String[][] lidioma;
    Bitmap fondo = null;
    String directorio = "";
    int anchorum = 1000;
    int pagancho = 595;//Anchura de página en puntos -> 21 cm
    int pagalto = 841;//Altura de página en puntos -> 29,7 cm
    /**
     * Margins are in cm and turned into points by multiplying by 28.4.
     */
    double margensuperior = 3.5;//En cm
    double margeninferior = 2.5;//En cm
    double margenizquierdo = 3.5;//En cm
    double margenderecho = 2.5;//En cm
    double porcien = 0;
    boolean ascendente = true;
    public ProgressDialog pDialog = null;
    int idioma = 1;

    class hh4x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progreso = values[0];
            pDialog.setProgress(progreso);
            if (progreso == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            //Al cancelar el diálogo se cancela también la tarea
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hh4x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            // porcien is shared with the activity, so it is reset before each run.
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean resultado) {
            // The dialog is dismissed and the PDF opened only when the result is true.
            if (resultado) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H4x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H4x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a PDF with six photos per page, in 3 columns and 2 rows, from the JPEG files in
     * directorio.
     */
    class hh6x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... voids) {

            List<String> files = null;

            // Without a background the page turns landscape. This writes the shared fields, so
            // later runs keep 841 x 595, and it has to come before all and alt are computed.
            if (fondo == null) {
                pagalto = 595;
                pagancho = 841;
            }

            File f = new File(directorio);
            File file[] = f.listFiles();

            files = new ArrayList<String>();
            files.clear();
            if (file != null) {
                if (file.length >= 1) {
                    for (int i = 0; i < file.length; i++) {
                        //Filtro por nombre, para ver sólo las fotos con jpg o JPG (mayúsculas o minúsculas)
                        if (file[i].getAbsolutePath().contains("jpg") || file[i].getAbsolutePath().contains("JPG") || file[i].getAbsolutePath().contains("jpeg") || file[i].getAbsolutePath().contains("JPEG")) {
                            files.add(file[i].getAbsolutePath());
                        }
                    }
                    int totalfotos = files.size();
                    pDialog.setMax(totalfotos);
                    pDialog.setMessage(lidioma[idioma][50] + "\n" + directorio + "/inf_H6x.pdf");
                    // Ascending sorts by full path. Otherwise the listing order is reversed as
                    // returned, without sorting.
                    if (ascendente)
                        Collections.sort(files);
                    else
                        Collections.reverse(files);

                    //Se rellena con "0" hasta completar páginas de 6 fotos
                    if ((files.size()) % 6 == 0) {
                    } else {
                        // At most five "0" entries are ever needed, so five checks always reach a
                        // multiple of 6: 7 photos become 12, which is 2 pages. The entries are
                        // absolute paths, so none of them equals "0".
                        files.add("0");
                    }
                    if ((files.size()) % 6 == 0) {
                    } else {
                        files.add("0");
                    }
                    if ((files.size()) % 6 == 0) {
                    } else {
                        files.add("0");
                    }
                    if ((files.size()) % 6 == 0) {
                    } else {
                        files.add("0");
                    }
                    if ((files.size()) % 6 == 0) {
                    } else {
                        files.add("0");
                    }
                    //Se empieza a crear el PDF
                    int paginas = files.size() / 6;
                    // 28.4 converts cm to points. Each cell is a third of the width inside the
                    // margins: portrait (595 - 99.4 - 71) / 3 = 141, landscape (841 - 170.4) / 3 =
                    // 223.
                    int all = (int) ((pagancho - (margenderecho * 28.4) - (margenizquierdo * 28.4)) / 3);
                    // The extra 28.4 keeps one more cm free for the page number, and the rest is
                    // split into two rows: portrait (841 - 99.4 - 71 - 28.4) / 2 = 321, landscape
                    // (595 - 198.8) / 2 = 198.
                    int alt = (int) ((pagalto - (margensuperior * 28.4) - (margeninferior * 28.4) - 28.4) / 2);
                    int pagina = 0;
                    Document document;
                    PdfWriter writer;
                    try {
                        document = new Document();
                        //En la raiz del directorio de las fotos del informe
                        File fpdf = new File(directorio + "/Inf_H6x.pdf");
                        FileOutputStream fos = new FileOutputStream(fpdf);
                        document.setPageSize(new Rectangle(pagancho, pagalto));
                        writer = PdfWriter.getInstance(document, fos);
                        document.open();
                        // Margins are zero because every cell is placed at absolute coordinates.
                        document.setMargins(0, 0, 0, 0);//izquierdo, derecho, arriba y abajo
                    } catch (IOException | DocumentException de) {
                        return true;
                    }

                    try {
                        for (int h = 0; h < files.size(); h = h + 6) {
                            // Progress is the index of the page's first photo, 0, 6, 12...,
                            // against a maximum of totalfotos.
                            porcien = h * 1.0 / totalfotos;
                            publishProgress(h);

                            // The first page is opened by document.open(), so only later pages
                            // need a new one.
                            if (h != 0)
                                document.newPage();

                            if (fondo != null) {
                                fondeches2(document, writer);
                            }

                            Paint pin = inipaint();
                            pin.setTextSize(9);

                            Bitmap bm1;
                            int anchofoto;
                            int altofoto;
                            double posx, posy, posx2, posy2;

                            //Fila superior, primera columna
                            bm1 = BitmapFactory.decodeFile(files.get(h));
                            // Landscape photos get 333 px (1000 * 0.333333). Others scale by
                            // height/width: a 3000x4000 photo gets 333.33 * 4000 / 3000 = 444.
                            // Square photos take this second branch and get 333.
                            anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                            // The width is never made larger than the source photo.
                            anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                            // The height keeps the aspect ratio: 4000x3000 at width 333 gives 333
                            // * 3000 / 4000 = 249.
                            altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                            bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);
                            // 7 points of inner spacing on each side of the cell.
                            posx = margenizquierdo * 28.4 + 7;
                            posy = margensuperior * 28.4 + 7;
                            posx2 = margenizquierdo * 28.4 + all - 7;
                            posy2 = margensuperior * 28.4 + alt - 7;
                            // The first slot of a page always holds a real photo. Padding only
                            // follows the last photo, and each page starts below the photo count,
                            // so this cell has no "0" check.
                            pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h), pin);

                            //Fila superior, segunda columna
                            if (!files.get(h + 1).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 1));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * 28.4 + all + 7;
                                posy = margensuperior * 28.4 + 7;
                                posx2 = margenizquierdo * 28.4 + all * 2 - 7;
                                posy2 = margensuperior * 28.4 + alt - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 1), pin);
                            }

                            //Fila superior, tercera columna
                            if (!files.get(h + 2).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 2));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * 28.4 + all * 2 + 7;
                                posy = margensuperior * 28.4 + 7;
                                posx2 = margenizquierdo * 28.4 + all * 3 - 7;
                                posy2 = margensuperior * 28.4 + alt - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 2), pin);
                            }

                            //Fila inferior, primera columna
                            if (!files.get(h + 3).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 3));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * 28.4 + 7;
                                posy = margensuperior * 28.4 + alt + 7;
                                posx2 = margenizquierdo * 28.4 + all - 7;
                                posy2 = margensuperior * 28.4 + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 3), pin);
                            }

                            //Fila inferior, segunda columna
                            if (!files.get(h + 4).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 4));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * 28.4 + all + 7;
                                posy = margensuperior * 28.4 + alt + 7;
                                posx2 = margenizquierdo * 28.4 + all * 2 - 7;
                                posy2 = margensuperior * 28.4 + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 4), pin);
                            }

                            //Fila inferior, tercera columna
                            if (!files.get(h + 5).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 5));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = (int) Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * 28.4 + all * 2 + 7;
                                posy = margensuperior * 28.4 + alt + 7;
                                posx2 = margenizquierdo * 28.4 + all * 3 - 7;
                                posy2 = margensuperior * 28.4 + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 5), pin);
                            }

                            //Número de página centrado al pie
                            ColumnText text = new ColumnText(writer.getDirectContent());
                            // iText coordinates start at the bottom left, so this box runs from
                            // the page edge up to 24 points above the bottom margin.
                            text.setSimpleColumn((float) (margenizquierdo * 28.4), 0, (float) (pagancho - margenderecho * 28.4), (float) (margeninferior * 28.4 + 24.0));
                            pagina = pagina + 1;
                            Paragraph paragraph = new Paragraph(new Phrase(pagina + " / " + paginas, FontFactory.getFont("Times", "Cp1252", true, 12f, 0, BaseColor.BLACK)));
                            // 1 is centered alignment.
                            paragraph.setAlignment(1);
                            text.addElement(paragraph);
                            text.go();
                        }

                        document.close();
                        writer.close();

                    } catch (IOException | DocumentException de) {
                        //Si falla una página se deja de generar el informe
                    }

                }

            }
            return true;
        }
    }
}
