package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {

    Bitmap fondo = null;
    String directorio = "";
    int anchorum = 1000;    //ancho de imagen que consideraremos estándar para convertir los porcentajes
    int pagancho=595;
    int pagalto=841;
    double margensuperior=3.5;   //margenes de página en centímetros
    double margeninferior=2.5;
    double margenizquierdo=3.5;
    double margenderecho=2.5;
    double porcien=0.0;
    boolean ascendente=true;

    public ProgressDialog pDialog=null;
    int idioma=1;
    String[][] lidioma;


    /**
     * Lays out the photos of directorio as a 3x3 grid per PDF page, nine per page, off the UI
     * thread.
     */
    class h9x extends AsyncTask<String,Integer,Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            PdfDocument documento=new PdfDocument();
            // With no background the page turns landscape (841x595). The swap is written into the
            // fields themselves.
            if (fondo==null) {
                pagalto=595; pagancho=841;
            }
            // One PageInfo is shared by every page of the document.
            PdfDocument.PageInfo pagina = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
            int margen=5;

            // listFiles() returns null when directorio is missing or is not a directory. In that
            // case no PDF is built, but true is still returned.
            File[] files = new File(directorio).listFiles();
            List<String> records = new ArrayList<String>();
            records.clear();
            if (files!=null && files.length >= 1){
                for (int i = 0; i < files.length; i++) {
                    // The test looks at the whole absolute path, not only the extension, and only
                    // these four casings match.
                    if ((files[i].getAbsolutePath().contains("jpg")) || (files[i].getAbsolutePath().contains("JPG"))||
                            (files[i].getAbsolutePath().contains("jpeg")) || (files[i].getAbsolutePath().contains("JPEG")))
                        records.add(files[i].getAbsolutePath());
                }
                if (ascendente) {
                    // This is a plain string sort of the full paths, so "img10" comes before
                    // "img2".
                    Collections.sort(records);
                } else {
                    Collections.sort(records);
                    Collections.reverse(records);
                }
                // se rellena con "0" hasta completar un múltiplo de 9 (fotos por página)
                if (records.size() % 9!=0) records.add("0");
                // The first cell of every group of nine is always a real photo, because at most
                // eight "0" entries are appended and only at the end. Eight checks are enough,
                // since size % 9 is never more than 8. For example, 10 photos are padded to 18,
                // which gives 2 pages.
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");

                pDialog.setMax(files.length);
                pDialog.setMessage(lidioma[idioma][45]);
                int numpag=0;
                // This is exact because of the padding above.
                int numtotalpaginas=records.size()/9;
                // 28.4 converts centimetres to PDF points (72/2.54). In portrait, (595 - 2.5*28.4
                // - 3.5*28.4)/3 = 141.5, which truncates to a cell width of 141.
                int anchoformato=(int)((pagancho-margenderecho*28.4-margenizquierdo*28.4)/3);
                // The extra 28.4 keeps one centimetre below the grid for the page number. In
                // portrait, (841 - 99.4 - 71 - 28.4)/3 = 214.07, giving a cell height of 214.
                int altoformato=(int)((pagalto-margensuperior*28.4-margeninferior*28.4-28.4)/3);
                for (int i = 0; i < records.size(); i=i+9) {
                    numpag++;
                    // This is the fraction of records done before this page. For example, the
                    // second page of 18 records gives 9/18 = 0.5.
                    porcien=(1.0*i)/records.size();
                    publishProgress(i);

                    PdfDocument.Page pdfpage = documento.startPage(pagina);
                    Canvas canvas = pdfpage.getCanvas();
                    if (fondo != null)
                        fondeches(canvas);
                    Paint paint = inipaint();
                    paint.setTextSize(6);
                    Bitmap bufferfoto = BitmapFactory.decodeFile(records.get(i));
                    int anchofoto;
                    // A landscape photo gets 270 wide (anchorum * .27). A portrait or square photo
                    // gets 270*h/w, so 3000x4000 gives 360.
                    if (bufferfoto.getWidth()>bufferfoto.getHeight())
                        anchofoto=(int)(anchorum*.27);
                    else
                        anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                    // The capped width never exceeds the photo's own width, so small photos are
                    // never enlarged.
                    anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                    // The height keeps the aspect ratio. For example, 360 wide at 3000x4000 gives
                    // 480.
                    Bitmap juan = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                    // Cells are filled row by row, three per row. Each one is inset by margen on
                    // all four sides.
                    pon(canvas, juan, margenizquierdo*28.4+margen, margensuperior*28.4 + margen, margenizquierdo*28.4 + anchoformato - margen, margensuperior*28.4 + altoformato - margen, records.get(i), paint);
                    // Only the eight later cells can hold a "0" placeholder, so only they are
                    // checked before decoding.
                    if (!records.get(i+1).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 1));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan1 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan1, margenizquierdo*28.4+anchoformato +margen, margensuperior*28.4 + margen,margenizquierdo*28.4 + anchoformato * 2 - margen,  margensuperior*28.4 + altoformato - margen, records.get(i + 1), paint);
                    }
                    if (!records.get(i+2).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 2));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan2 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan2,  margenizquierdo*28.4+anchoformato *2 + margen, margensuperior*28.4 + margen, margenizquierdo*28.4+anchoformato * 3 - margen, margensuperior*28.4 + altoformato - margen, records.get(i + 2), paint);
                    }
                    if (!records.get(i+3).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 3));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan3 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan3, margenizquierdo*28.4+margen, margensuperior*28.4+altoformato + margen, margenizquierdo*28.4+anchoformato - margen, margensuperior*28.4+altoformato * 2 - margen, records.get(i + 3), paint);
                    }
                    if (!records.get(i+4).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 4));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan4 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan4, margenizquierdo*28.4+anchoformato + margen, margensuperior*28.4+altoformato + margen, margenizquierdo*28.4+anchoformato * 2 - margen, margensuperior*28.4+altoformato * 2 - margen, records.get(i + 4), paint);
                    }
                    if (!records.get(i+5).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 5));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan5 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan5, margenizquierdo*28.4+anchoformato *2 + margen, margensuperior*28.4+altoformato + margen, margenizquierdo*28.4+anchoformato * 3 - margen, margensuperior*28.4+altoformato * 2 - margen, records.get(i + 5), paint);
                    }
                    if (!records.get(i+6).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 6));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan6 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan6, margenizquierdo*28.4+margen, margensuperior*28.4+altoformato * 2 + margen, margenizquierdo*28.4+anchoformato - margen, margensuperior*28.4+altoformato * 3 - margen, records.get(i + 6), paint);
                    }
                    if (!records.get(i+7).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 7));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan7 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan7, margenizquierdo*28.4+anchoformato + margen, margensuperior*28.4+altoformato * 2 + margen, margenizquierdo*28.4+anchoformato * 2  - margen, margensuperior*28.4+altoformato * 3 - margen, records.get(i + 7), paint);
                    }
                    if (!records.get(i+8).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 8));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = (int) Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan8 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, (int)(anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth()), true);
                        pon(canvas, juan8, margenizquierdo*28.4+anchoformato *2 + margen, margensuperior*28.4+altoformato * 2 + margen, margenizquierdo*28.4+anchoformato *3 - margen, margensuperior*28.4+altoformato * 3 - margen, records.get(i + 8), paint);
                    }
                    String numeracion=numpag+" / "+numtotalpaginas;
                    // The label sits textSize points above the bottom margin. That is inside the
                    // centimetre reserved by altoformato.
                    canvas.drawText(numeracion,pagancho / 2 - 25 ,  (int)(pagalto-margeninferior*28.4-paint.getTextSize()), paint);
                    documento.finishPage(pdfpage);
                }
                publishProgress(pDialog.getMax());
                // This runs only after every page has been finished. If no file matched, the
                // document has no pages.
                guardapdf(documento, "h9x");
            }

            return true;

        }



}

}
