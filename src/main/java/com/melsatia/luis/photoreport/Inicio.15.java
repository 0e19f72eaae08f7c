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

public class Inicio extends Activity {

  /* VARIABLES GLOBALES */

Bitmap                              fondo            = null;   // Imagen de fondo del PDF

String                              directorio       = "";
int                                 anchorum         = 1000;     // anchura de referencia para escalar las imágenes

    int pagancho = 595;
    int pagalto = 841;
    double margensuperior = 3.5;   // En centímetros
    double margeninferior = 2.5;
    double margenizquierdo = 3.5;
    double margenderecho = 2.5;

double                              porcien = 0;     // Progreso de lectura de imágenes (0..1)


boolean                             ascendente =  true;    // Imágenes ascendentes o no

public ProgressDialog               pDialog =  null;      // Diálogo de proceso

int idioma = 1; // Índice del idioma en lidioma

String [][] lidioma; // Textos por idioma

// Task para guardar pdf 8 por hoja

class v8x extends AsyncTask<String, Integer, Boolean> {
      @Override
      protected Boolean doInBackground(String... url) {

          PdfDocument myPdfDocument = new PdfDocument();

          // Without a background the page is A4 in points. With a background, the current page
          // size is kept.
          if (fondo == null) {
              pagalto = 841;
              pagancho = 595;
          }

	  // Page información

          PdfDocument.PageInfo myPageInfo = null;

	  // One PageInfo is shared by every page of the document.
	  myPageInfo = new PdfDocument.PageInfo.Builder(pagancho,pagalto, 1).create();
 
          File [] listas = new File(directorio).listFiles();

          PdfDocument.Page  myPage = null;
          int numpag = 0;

          List<String> listimg=new ArrayList<String>();
          listimg.clear();

          // An empty or unreadable folder still returns true, so onPostExecute runs as it does
          // after success.
          if  ((listas != null) && (listas.length>=1)) { // Si hay archivos

                     for (int i = 0; i < listas.length; ++i) { // Para cada uno

                         // The match is on the whole path, so a folder whose name contains "jpg"
                         // also counts. Only all-lowercase and all-uppercase extensions match.
                         if  ((listas[i].getAbsolutePath().contains("jpg")) ||  (listas[i].getAbsolutePath().contains("JPG")) || (listas[i].getAbsolutePath().contains("jpeg")) ||  ((listas[i].getAbsolutePath().contains("JPEG")))) {

                              listimg.add(listas[i].getAbsolutePath());

                         } 

                         }

                     int tot = listimg.size();
                     pDialog.setMax(tot);
                     pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_V8x.pdf");

                     // Sorting is by plain string order of the full path. Descending order is the
                     // same sort, reversed.
                     if (ascendente) Collections.sort(listimg); else { Collections.sort(listimg); Collections.reverse(listimg); }

                     // Pad with "0" placeholders until the list length is a multiple of 8, so
                     // every page can read positions ii..ii+7 without going out of bounds.
                     // Placeholders are skipped when drawing. Example: 13 images become 16 entries
                     // on 2 pages.
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     
                     int numpag8 = listimg.size() / 8;
                     // 28.4 points per centimetre turns the margins into points. On a 595-wide
                     // page: (595 - 71 - 99.4) / 2 = 212 points per column.
                     int mitad = (int) (((pagancho-margenderecho*28.4)-(margenizquierdo*28.4))/2);
                     // Four rows fit between the margins, with one extra centimetre kept clear for
                     // the page number. Example: (841 - 99.4 - 71 - 28.4) / 4 = 160 points per
                     // row.
                     int cuarto = (int) (((pagalto-margensuperior*28.4)-(margeninferior*28.4)-28.4)/4);

                     for (int ii = 0; ii < listimg.size(); ii=ii+8) { // Para cada 8 fotos

                    ++numpag;
		    // ii is always below the real image count, so the progress never passes the maximum
		    // before the final update.
		    porcien = 1.0*ii / listimg.size();
                    publishProgress((int) ii);

                    myPage = myPdfDocument.startPage(myPageInfo);
	            final Canvas canvas = myPage.getCanvas(); 

                    if (fondo != null) fondeches(canvas);

                    Paint micalidad = inipaint();
                    // A 6-point text size is used for both the image captions and the page number.
                    micalidad.setTextSize(6);

                            // The first slot is not checked for "0": padding goes only after the
                            // last real image, so each group of 8 starts with a real file.
                            Bitmap myBitmap = BitmapFactory.decodeFile(listimg.get(ii));
                          int aalto1 = anchorum;
                          // Target width is 270 for landscape images (1000 * 0.27). Portrait
                          // images get 270 * h / w, which is larger. Example: 3000x4000 gives 360.
                          if (myBitmap.getWidth()>myBitmap.getHeight()) aalto1 = (int) (anchorum*0.27); else aalto1 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          // Images are only ever shrunk, never enlarged, and the aspect ratio is
                          // kept. Example: 4000x3000 becomes 270x202, and 3000x4000 becomes
                          // 360x480.
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto1), (int) (Math.min(myBitmap.getWidth(), aalto1)*myBitmap.getHeight()/myBitmap.getWidth()), true);
 
                          // Cells are filled left then right, top row first. Each image sits
                          // inside its cell with a 5-point inset on every side.
                          pon(canvas,myBitmap,margenizquierdo*28.4+5,margensuperior*28.4+5, margenizquierdo*28.4+mitad-5, margensuperior*28.4+cuarto-5,listimg.get(ii),micalidad);

if (!(listimg.get(ii+1).equals("0")))
{
int aalto2 = anchorum;
     myBitmap = BitmapFactory.decodeFile(listimg.get(ii+1));
      if (myBitmap.getWidth()>myBitmap.getHeight()) aalto2 = (int) (anchorum*0.27); else aalto2 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto2), (int) (Math.min(myBitmap.getWidth(), aalto2)*myBitmap.getHeight()/myBitmap.getWidth()), true);
pon(canvas,myBitmap,(margenizquierdo*28.4)+mitad+5,margensuperior*28.4+5, (margenizquierdo*28.4)+mitad*2-5, (margensuperior*28.4)+cuarto-5,listimg.get(ii+1),micalidad);
}
if (!(listimg.get(ii+2).equals("0")))
{
  int aalto3 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+2));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto3 = (int) (anchorum*0.27); else aalto3 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto3), (int) (Math.min(myBitmap.getWidth(), aalto3)*myBitmap.getHeight()/myBitmap.getWidth()), true);
 pon(canvas,myBitmap,(margenizquierdo*28.4)+5,(margensuperior*28.4)+cuarto+5, (margenizquierdo*28.4)+mitad-5, (margensuperior*28.4)+cuarto*2-5,listimg.get(ii+2),micalidad);
 
}

if (!(listimg.get(ii+3).equals("0")))
{
  int aalto4 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+3));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto4 = (int) (anchorum*0.27); else aalto4 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());  
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto4), (int) (Math.min(myBitmap.getWidth(), aalto4)*myBitmap.getHeight()/myBitmap.getWidth()), true); 
pon(canvas,myBitmap,(margenizquierdo*28.4)+mitad+5,(margensuperior*28.4)+cuarto+5, (margenizquierdo*28.4)+mitad*2-5, (margensuperior*28.4)+cuarto*2-5,listimg.get(ii+3),micalidad);

}
if (!(listimg.get(ii+4).equals("0")))
{
  int aalto5 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+4));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto5 = (int) (anchorum*0.27); else aalto5 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto5), (int) (Math.min(myBitmap.getWidth(), aalto5)*myBitmap.getHeight()/myBitmap.getWidth()), true);
 pon(canvas,myBitmap,(margenizquierdo*28.4)+5,(margensuperior*28.4)+cuarto*2+5, (margenizquierdo*28.4)+mitad-5, (margensuperior*28.4)+cuarto*3-5,listimg.get(ii+4),micalidad);
 
}
if (!(listimg.get(ii+5).equals("0")))
{
  int aalto6 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+5));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto6 = (int) (anchorum*0.27); else aalto6 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto6), (int) (Math.min(myBitmap.getWidth(), aalto6)*myBitmap.getHeight()/myBitmap.getWidth()), true);
 pon(canvas,myBitmap,(margenizquierdo*28.4)+mitad+5,(margensuperior*28.4)+cuarto*2+5, (margenizquierdo*28.4)+mitad*2-5, (margensuperior*28.4)+cuarto*3-5,listimg.get(ii+5),micalidad);
   
}
if (!(listimg.get(ii+6).equals("0")))
{
  int aalto7 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+6));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto7 = (int) (anchorum*0.27); else aalto7 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto7), (int) (Math.min(myBitmap.getWidth(), aalto7)*myBitmap.getHeight()/myBitmap.getWidth()), true);
pon(canvas,myBitmap,(margenizquierdo*28.4)+5,(margensuperior*28.4)+cuarto*3+5, (margenizquierdo*28.4)+mitad-5, (margensuperior*28.4)+cuarto*4-5,listimg.get(ii+6),micalidad);
 
}
if (!(listimg.get(ii+7).equals("0")))
{
  int aalto8 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+7));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto8 = (int) (anchorum*0.27); else aalto8 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());  
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, (int) Math.min(myBitmap.getWidth(), aalto8), (int) (Math.min(myBitmap.getWidth(), aalto8)*myBitmap.getHeight()/myBitmap.getWidth()), true);
pon(canvas,myBitmap,(margenizquierdo*28.4)+mitad+5,(margensuperior*28.4)+cuarto*3+5, (margenizquierdo*28.4)+mitad*2-5, (margensuperior*28.4)+cuarto*4-5,listimg.get(ii+7),micalidad);
 
}

// Fin de las fotos, número de página abajo en el centro

String cabecera = numpag+" / "+numpag8;

// The page number is roughly centred, with its baseline on the bottom margin line.
canvas.drawText(cabecera, (float)(pagancho/2-25),(int) (pagalto-(margeninferior*28.4)),micalidad);

                    myPdfDocument.finishPage(myPage); // Final de página

            }  // Fin de for ii

         // Publishing the maximum is what makes onProgressUpdate switch to the finished message
         // and show the toast.
         publishProgress((int) pDialog.getMax());
         guardapdf(myPdfDocument,"v8x");
                }  else    return true; // fin de files     

      return true;
      }

    protected void onProgressUpdate(Integer... a) {
          int cual = a[0];
          pDialog.setProgress(cual);
          if (cual == pDialog.getMax()) { pDialog.setMessage(lidioma[idioma][46]);
             Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show(); }
        }

    protected void onPreExecute() {
    	 // Cancelling the dialog cancels the task, so onCancelled runs instead of onPostExecute.
    	 pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				v8x.this.cancel(true);
			}
		});
    	 pDialog.setProgress(0);
    	 // The read progress is reset before each run.
    	 porcien = 0.0;
        pDialog.show();
      }

    protected void onPostExecute(Boolean result) {
      if (result) {
        pDialog.dismiss();
    	porcien = 0.0;
        Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio+"/inf_v8x.pdf", Toast.LENGTH_LONG).show();
        muestrapdf(directorio+"/inf_v8x.pdf");
      }
    }

    @Override
    protected void onCancelled() {
    	pDialog.dismiss();
        Toast.makeText(Inicio.this, lidioma[idioma][49],Toast.LENGTH_SHORT).show();
    }

  }
}
