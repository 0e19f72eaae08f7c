package com.melsatia.luis.photoreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inicio extends Activity {
    Bitmap fondo=null;
    String directorio="";
    int anchorum=1000;
    int pagancho=595;
    int pagalto=841;
    double margensuperior=3.5;
    double margeninferior=2.5;
    double margenizquierdo=3.5;
    double margenderecho=2.5;
    double porcien=0;
    boolean ascendente=true;
    /**
     * This default text matches the default anchorum of 1000.
     */
    String chan="1000 píxeles máximo de ancho";
    /**
     * Grouped thousands and two fixed decimals, for example 1234.5 as "1,234.50". Separators
     * follow the device locale.
     */
    DecimalFormat for00 = new DecimalFormat("#,###,##0.00");
    int idioma=1;
    String[][] lidioma;

    void informev8x() {
        PdfDocument document = new PdfDocument();
        // Without a background, the page is forced back to 595 × 841 points whatever size was set
        // before.
        if (fondo==null) {
            pagalto=841;
            pagancho=595;
        }
        PdfDocument.PageInfo pageInfo = new  PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
        Canvas canvas;
        Paint paint;
        // listFiles gives null when directorio is not a readable directory. The method then
        // returns without writing anything.
        File[] files = new File(directorio).listFiles();
        Bitmap image;

        List<String> fotos=new ArrayList<String>();
        fotos.clear();
        if (files==null) {
            return;
        }
        if (files.length>=1) {
            int paginas;
            for(int i=0; i< files.length; i++) {
                // This is a substring test on the whole absolute path, in these four spellings
                // only.
                if (files[i].getAbsolutePath().contains("jpg") || files[i].getAbsolutePath().contains("JPG") || files[i].getAbsolutePath().contains("jpeg") || files[i].getAbsolutePath().contains("JPEG")) {
                    fotos.add(files[i].getAbsolutePath());
                }
            }
            // Ascending or descending order is by full path string, not by date.
            if (ascendente) {
                Collections.sort(fotos);
            } else {
                Collections.sort(fotos);
                Collections.reverse(fotos);
            }
            // rellena con "0" hasta un múltiplo de 8 (2 columnas x 4 filas por página)
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            if (fotos.size()%8!=0) { fotos.add("0"); }
            paginas=fotos.size()/8;
            // márgenes en cm, 28.4 puntos por cm
            int coladas = (int) ((pagancho-margenderecho*28.4-margenizquierdo*28.4)/2);
            // An extra 28.4 points (one cm) is reserved under the grid for the page number. With
            // the defaults, (841 - 99.4 - 71 - 28.4) / 4 = 160.55, so each row is 160 points high.
            int filadas = (int) ((pagalto-margensuperior*28.4-margeninferior*28.4-28.4)/4);
            int pn=0;
            int foto=0;
            while (foto< fotos.size()) {
                pn++;
                // This is the fraction of entries done before this page, padding included. It is
                // always in [0, 1).
                porcien=foto*1.0/fotos.size();
                PdfDocument.Page page = document.startPage(pageInfo);
                canvas = page.getCanvas();
                if (fondo!=null) {
                    Rect rect = new Rect(0, 0, pagancho, pagalto);
                    canvas.drawBitmap(fondo, null, rect, null);
                }

                paint=inipaint();
                paint.setTextSize(8);

                // The first cell of a page is never "0". Pages start at multiples of 8, and
                // padding only fills the tail of the last page.
                image=BitmapFactory.decodeFile(fotos.get(foto));
                int nuevoancho,nuevoalto;
                // Landscape images get anchorum × 0.27 pixels of width, which is 270 at the
                // default 1000. Portrait images get that scaled by height / width, so a 3000 ×
                // 4000 photo gets 360.
                if (image.getWidth()>image.getHeight()) {
                    nuevoancho=(int) (anchorum*0.27);
                } else {
                    nuevoancho= (int)(anchorum*0.27*image.getHeight()/image.getWidth());
                }
                // Capping at the source width means an image is never enlarged. The height then
                // keeps the original aspect ratio.
                nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                Bitmap nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                pon(canvas,nImage,margenizquierdo*28.4+5,margensuperior*28.4+5,margenizquierdo*28.4+coladas-5,margensuperior*28.4+filadas-5,fotos.get(foto),paint);
                int recuadro=1;
                // Cells go left then right within a row. An even recuadro is the left column, an
                // odd one the right, and the row is recuadro / 2. Each box is inset 5 points on
                // every side.
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+coladas+5,margensuperior*28.4+5,margenizquierdo*28.4+coladas*2-5,margensuperior*28.4+filadas-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=2;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+5,margensuperior*28.4+filadas+5,margenizquierdo*28.4+coladas-5,margensuperior*28.4+filadas*2-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=3;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+coladas+5,margensuperior*28.4+filadas+5,margenizquierdo*28.4+coladas*2-5,margensuperior*28.4+filadas*2-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=4;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+5,margensuperior*28.4+filadas*2+5,margenizquierdo*28.4+coladas-5,margensuperior*28.4+filadas*3-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=5;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+coladas+5,margensuperior*28.4+filadas*2+5,margenizquierdo*28.4+coladas*2-5,margensuperior*28.4+filadas*3-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=6;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+5,margensuperior*28.4+filadas*3+5,margenizquierdo*28.4+coladas-5,margensuperior*28.4+filadas*4-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=7;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=(int) Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*28.4+coladas+5,margensuperior*28.4+filadas*3+5,margenizquierdo*28.4+coladas*2-5,margensuperior*28.4+filadas*4-5,fotos.get(foto+recuadro),paint);
                }
                String nombrenuevo=pn + " / " + paginas;
                // The baseline sits on the bottom margin: 841 - 2.5 × 28.4 = 770 with the
                // defaults.
                canvas.drawText(nombrenuevo,pagancho/2-25,(int) (pagalto-margeninferior*28.4),paint);
                // recuadro is 7 at this point, so foto always advances by exactly 8.
                foto=foto+recuadro+1;
                document.finishPage(page);
            }
            guardapdf(document,"v8x");
        }
    }

    void guardapdf(PdfDocument document,String nombre) {
        // The output is directorio/inf_<nombre>.pdf, and an existing file of that name is
        // replaced.
        File archivo=new File(directorio + "/inf_"+nombre+".pdf");
        try {
            FileOutputStream fos = new FileOutputStream(archivo);
            document.writeTo(fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {

        } catch (OutOfMemoryError e) {
            CharSequence text = "Out of memory";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), text, duration);
            toast.show();
        }
        // The document is closed after either outcome, so it can't be reused by the caller.
        document.close();
        return;
    }

    /**
     * The chosen order is stored in ascendente before informe3 runs. The dialog can't be dismissed
     * without picking one.
     */
    public void informeb(View v) {
        AlertDialog.Builder dialogo = new AlertDialog.Builder(this);
        dialogo.setTitle("Elija orden");
        dialogo.setCancelable(false);
        dialogo.setPositiveButton("Ascendente", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                ascendente=true;
                informe3();
            }
        });
        dialogo.setNegativeButton("Descendente", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                ascendente=false;
                informe3();
            }
        });
        dialogo.show();
    }

    public void ascendiendo(View v) {
        ascendente=true;
        muestra();
    }

    public void descendiendo(View v) {
        ascendente=false;
        muestra();
    }

    public void aanchear(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][27]);
        final EditText mamon = new EditText(this);
        mamon.setText(Integer.toString(anchorum));
        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        alert.setView(mamon);
        alert.setCancelable(false);
        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String cualkiere = mamon.getText().toString();
                // Decimal input is truncated toward zero, so 850.9 becomes 850.
                anchorum=(int)(cuantoes(cualkiere));
                // chan is rebuilt from the truncated width plus the translated suffix, in the same
                // form as its default text.
                chan=Integer.toString(anchorum) + lidioma[idioma][8];
                TextView blanco = (TextView) findViewById(R.id.eancho);
                // The view shows the raw typed text, not the truncated value stored in anchorum.
                blanco.setText(cualkiere);
            }
        });
        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void nsup(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][31]);
        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margensuperior));
        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        alert.setView(mamon);
        alert.setCancelable(false);
        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String cualkiere = mamon.getText().toString();
                // The value is in centimetres, like the other margins, and muestra runs with it
                // before the view is updated.
                margensuperior=cuantoes(cualkiere);
                muestra();
                TextView blanco = (TextView) findViewById(R.id.msup);
                // The view shows the value with two decimals, for example 3.5 as "3.50".
                blanco.setText(for00.format(margensuperior));
            }
        });
        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

}
