package com.melsatia.luis.photoreport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.widget.Toast;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Report activity. Its fields are shared by the background tasks below, so change them only before
 * a task starts. pDialog must be set, and lidioma[idioma] must hold at least 50 entries, since
 * indexes 45 to 49 are read.
 */
public class Inicio extends Activity {
    //parametros de pagina
    int pagancho = 595;
    /**
     * Sizes are in PDF points (1/72 inch), so 595 x 841 is A4 portrait.
     */
    int pagalto = 841;
    public ProgressDialog pDialog = null;

    int idioma = 1;
    Bitmap fondo = null;
    String [][] lidioma;
    String directorio = "";
    double porcien = 0;

    /**
     * Upper bound in pixels for the scaled width of each photo; four-photo pages use half of it.
     */
    int anchorum = 1000;
    /**
     * Margins are multiplied by 28.4 (points per cm, about 72/2.54) when drawing, so 3.5 cm gives
     * 99.4 points.
     */
    double margensuperior = 3.5; //en cm
    double margeninferior = 2.5; //en cm
    double margenizquierdo = 3.5; //en cm
    double margenderecho = 2.5; //en cm
    boolean ascendente = true;

    class h9x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... arg0) {
            return (true);
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            int updatedValue = values[0];
            pDialog.setProgress(updatedValue);
            // Only the final publish equals the max, because every loop index stays below the
            // number of listed files.
            if (updatedValue==pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            // Cancelling the dialog cancels the task, and AsyncTask then calls onCancelled instead
            // of onPostExecute.
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_h9x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_h9x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }

    class h1x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... paths) {
            PdfDocument document = new PdfDocument();
            // Without a background image the page becomes landscape (841 x 595). The fields keep
            // these values for every later task.
            if(fondo == null){
                pagalto = 595;
                pagancho = 841;
            }
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
            File[] files = new File(directorio).listFiles();
            List<String> valores = new ArrayList<>();
            valores.clear();
            if (files != null && files.length >= 1) {
                for (int i = 0; i < files.length; i++) {
                    if(files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") ||
                            files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {
                        valores.add(files[i].getAbsolutePath());
                    }
                }
                // Sorting compares full paths as strings, so "10.jpg" comes before "2.jpg".
                if(ascendente){
                    Collections.sort(valores);
                }else{
                    Collections.sort(valores, Collections.reverseOrder());
                }
                int tlin = valores.size();
                int ilin=0;
                pDialog.setMax(files.length);
                pDialog.setMessage(lidioma[idioma][45]);
                for (int i = 0; i < valores.size(); i++) {
                    ilin++;
                    porcien = ((i*1d)/(valores.size()*1d));
                    publishProgress( new Integer[]{i});
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    if(fondo != null){
                        fondeches(canvas);
                    }
                    Paint mipaint = inipaint();
                    mipaint.setTextSize(14);
                    int h;
                    Bitmap bmp = BitmapFactory.decodeFile(valores.get(i));
                    // Landscape photos get a limit of anchorum. Portrait or square ones get
                    // anchorum*height/width, and Math.min keeps the width from exceeding the
                    // source. For example, 3000x2000 becomes 1000x666, 2000x3000 becomes
                    // 1500x2250, and 800x600 stays 800x600.
                    if(bmp.getWidth()>bmp.getHeight()){
                        h = anchorum;
                    }else {
                        h = (int) ((anchorum*1d) * bmp.getHeight() / (bmp.getWidth() * 1d));
                    }
                    int w = Math.min(bmp.getWidth(), h);
                    Bitmap bmpprintada = Bitmap.createScaledBitmap(bmp, w, (int)((bmp.getHeight()*1d)*w/(bmp.getWidth()*1d)), true);
                    // The bottom limit leaves an extra 28.4 points (1 cm) above the bottom margin
                    // for the page number. On A4 portrait with default margins: 841 - 71 - 28.4 =
                    // 741.6.
                    pon(canvas, bmpprintada, margenizquierdo*28.4, margensuperior*28.4, pagancho-(margenderecho*28.4), pagalto-(margeninferior*28.4)-28.4, valores.get(i), mipaint);
                    // The baseline sits one text size above the bottom margin, inside the reserved
                    // centimetre: 841 - 71 - 14 = 756.
                    canvas.drawText(ilin+" / " + tlin, pagancho /2 -25, (int)(pagalto-(margeninferior*28.4)-mipaint.getTextSize()), mipaint);
                    document.finishPage(page);
                }
                // Publishing the max value triggers the finished message in onProgressUpdate.
                publishProgress( new Integer[]{pDialog.getMax()});
                guardapdf(document, "h1x");
            }
            return true;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            int updatedValue = values[0];
            pDialog.setProgress(updatedValue);
            if (updatedValue==pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_h1x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_h1x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }

    class h4x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... paths) {
            PdfDocument document = new PdfDocument();
            if(fondo == null){
                pagalto = 595;
                pagancho = 841;
            }
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
            File[] files = new File(directorio).listFiles();
            List<String> valores = new ArrayList<>();
            valores.clear();
            if (files != null && files.length >= 1) {
                for (int i = 0; i < files.length; i++) {
                    if(files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") ||
                            files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {
                        valores.add(files[i].getAbsolutePath());
                    }
                }
                if(ascendente){
                    Collections.sort(valores);
                }else{
                    Collections.sort(valores, Collections.reverseOrder());
                }
                // rellena con "0" hasta completar paginas de cuatro fotos
                if (valores.size() % 4 != 0) {
                    valores.add("0");
                }
                if (valores.size() % 4 != 0) {
                    valores.add("0");
                }
                if (valores.size() % 4 != 0) {
                    valores.add("0");
                }
                // This is the exact page count, since the size is now a multiple of four.
                int tlin = (int)(valores.size()/4);
                int ilin=0;
                pDialog.setMax(files.length);
                pDialog.setMessage(lidioma[idioma][45]);
                for (int i = 0; i < valores.size(); i+=4) {
                    ilin++;
                    porcien = ((i*1d)/(valores.size()*1d));
                    publishProgress( new Integer[]{i});
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    if(fondo != null){
                        fondeches(canvas);
                    }
                    Paint mipaint = inipaint();
                    mipaint.setTextSize(11);
                    int h;
                    // The first cell of each group is always a real photo, because padding only
                    // goes at the end.
                    Bitmap bmp = BitmapFactory.decodeFile(valores.get(i));
                    if(bmp.getWidth()>bmp.getHeight()){
                        h = anchorum/2;
                    }else {
                        h = (int) ((anchorum*1d)/2 * bmp.getHeight() / (bmp.getWidth() * 1d));
                    }
                    int w = Math.min(bmp.getWidth(), h);
                    Bitmap bmpprintada = Bitmap.createScaledBitmap(bmp, w, (int)((bmp.getHeight()*1d)*w/(bmp.getWidth()*1d)), true);
                    // Columns split the content area at its centre, pagancho/2 + (left margin -
                    // right margin)*14.2, leaving 14.2 points (half a cm) of gutter on each side.
                    // With landscape defaults the centre is 434.7, the left cell ends at 420.5 and
                    // the right one starts at 448.9.
                    pon(canvas, bmpprintada, margenizquierdo*28.4, margensuperior*28.4, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-28.4, valores.get(i), mipaint);
                    if(!valores.get(i+1).equals("0")) {
                        Bitmap bmp1 = BitmapFactory.decodeFile(valores.get(i + 1));
                        if(bmp1.getWidth()>bmp1.getHeight()){
                            h = anchorum/2;
                        }else {
                            h = (int) ((anchorum*1d)/2 * bmp1.getHeight() / (bmp1.getWidth() * 1d));
                        }
                        w = Math.min(bmp1.getWidth(), h);
                        Bitmap bmp1printada = Bitmap.createScaledBitmap(bmp1, w, (int)((bmp1.getHeight()*1d)*w/(bmp1.getWidth()*1d)), true);
                        pon(canvas, bmp1printada, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2, margensuperior*28.4, (pagancho*1d)-(margenderecho*28.4), (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-28.4, valores.get(i+1), mipaint);
                    }
                    if(!valores.get(i+2).equals("0")) {
                        Bitmap bmp2 = BitmapFactory.decodeFile(valores.get(i + 2));
                        if(bmp2.getWidth()>bmp2.getHeight()){
                            h = anchorum/2;
                        }else {
                            h = (int) ((anchorum*1d)/2 * bmp2.getHeight() / (bmp2.getWidth() * 1d));
                        }
                        w = Math.min(bmp2.getWidth(), h);
                        Bitmap bmp2printada = Bitmap.createScaledBitmap(bmp2, w, (int)((bmp2.getHeight()*1d)*w/(bmp2.getWidth()*1d)), true);
                        pon(canvas, bmp2printada, margenizquierdo*28.4, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2, (pagalto*1d)-(margeninferior*28.4)-28.4, valores.get(i+2), mipaint);
                    }
                    if(!valores.get(i+3).equals("0")) {
                        Bitmap bmp3 = BitmapFactory.decodeFile(valores.get(i + 3));
                        if(bmp3.getWidth()>bmp3.getHeight()){
                            h = anchorum/2;
                        }else {
                            h = (int) ((anchorum*1d)/2 * bmp3.getHeight() / (bmp3.getWidth() * 1d));
                        }
                        w = Math.min(bmp3.getWidth(), h);
                        Bitmap bmp3printada = Bitmap.createScaledBitmap(bmp3, w, (int)((bmp3.getHeight()*1d)*w/(bmp3.getWidth()*1d)), true);
                        pon(canvas, bmp3printada, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2, (pagancho*1d)-(margenderecho*28.4), (pagalto*1d)-(margeninferior*28.4)-28.4, valores.get(i+3), mipaint);
                    }
                    canvas.drawText(ilin+" / " + tlin, pagancho /2 -25, (int)(pagalto-(margeninferior*28.4)-mipaint.getTextSize()), mipaint);
                    document.finishPage(page);
                }
                publishProgress( new Integer[]{pDialog.getMax()});
                guardapdf(document, "h4x");
            }
            return true;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            int updatedValue = values[0];
            pDialog.setProgress(updatedValue);
            if (updatedValue==pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }
        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result){
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_h4x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_h4x.pdf");
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }
}
