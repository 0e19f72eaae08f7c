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

public class Inicio extends Activity {
    Bitmap fondo=null;
    String directorio="";
    int anchorum = 1000;
    int pagancho=595,pagalto=841;//A4
    double margensuperior =3.5,margeninferior =2.5,margenizquierdo =3.5,margenderecho=2.5;
    double porcien=0;
    boolean ascendente = true;

    /**
     * Builds a six-photo-per-page report, three columns by two rows, and hands it to guardapdf
     * with the tag "h6x".
     */
    void informeh6x(){
        String hf="h6x";
        PdfDocument documento = new PdfDocument();
        String coment = "";
        // With no background the page fields are overwritten to landscape, 841 by 595. Because
        // these are fields, later reports keep these values. With a background set, whatever size
        // is already stored is used.
        if (fondo==null){
            pagalto=595;
            pagancho=841;
        }
        //formato de espacios
        int espciox = (int)(((pagancho-(margenderecho*28.4))-(margenizquierdo*28.4))/3);
        // An extra 28.4 is reserved below for the page number. The height is (595 - 99.4 - 71 -
        // 28.4) / 2 = 198.1, giving 198 per row.
        int espacioy = (int)(((pagalto-(margensuperior*28.4))-(margeninferior*28.4)-28.4)/2);

        // Declaración de los atributos.
        PdfDocument.PageInfo datos=new PdfDocument.PageInfo
                .Builder(pagancho,pagalto,1)//A4
                .create();
        // listFiles gives null when the path is not a readable directory, so the null check below
        // is needed.
        File[] archivos= new File(directorio).listFiles();
        List<String> lista= new ArrayList<>();
        lista.clear();
        int npag=0;
        // Any entry counts as "files present". If none of them is a JPEG, lista stays empty, no
        // page is started, and guardapdf still runs.
        if(!(archivos==null || archivos.length<1)){//lee y procesa si hay archivos
            for (int vuelta=0;vuelta<archivos.length;vuelta++) {
                // The extension text may appear anywhere in the absolute path, including folder
                // names. Only all-lowercase or all-uppercase spellings match.
                if (archivos[vuelta].getAbsolutePath().contains("jpg")||
                        archivos[vuelta].getAbsolutePath().contains("JPG")||
                        archivos[vuelta].getAbsolutePath().contains("jpeg")||
                        archivos[vuelta].getAbsolutePath().contains("JPEG")) {
                    lista.add(archivos[vuelta].getAbsolutePath());
                }
            }
            // Order is plain string order of full paths, so "img10" sorts before "img2".
            if (ascendente){
                Collections.sort(lista);
            }else{
                Collections.sort(lista);
                Collections.reverse(lista);
            }
            // Up to five "0" placeholders pad the list to a multiple of six, so inicio+5 is always
            // in range. For example, 7 photos become 12 entries and 2 pages.
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            int maxpag=lista.size()/6;
            for (int inicio=0; inicio<lista.size();inicio=inicio+6){//guarda pagina doc
                npag++;
                // Progress is stored before each page is drawn. It runs from 0 up to, but never
                // reaching, 1.
                porcien=(1.0*inicio)/lista.size();
                PdfDocument.Page pagina=documento.startPage(datos);
                // obtenemos el canvas de la página para dibujar
                Canvas canvas = pagina.getCanvas();
                if (fondo!=null){
                    canvas.drawBitmap(fondo, null, new Rect(0, 0,pagancho, pagalto), null);
                }
                // dibujamos el texto sobre el canvas con nuestro pincel
                Paint mipincel=inipaint();
                mipincel.setTextSize(8);
                int ww=0;
                // The first slot of a page is never a placeholder, because padding only fills the
                // tail of the last page.
                Bitmap cuadro=BitmapFactory.decodeFile(lista.get(inicio));
                // Landscape photos target a width of 333. Portrait photos get 333 * height /
                // width, so 3000x4000 gives 444. Square photos give 333.
                if (cuadro.getWidth()>cuadro.getHeight()){
                    ww=(int)(anchorum*0.333333);
                }else {
                    ww=(int)( anchorum*0.333333*cuadro.getHeight()/cuadro.getWidth() );
                }
                // Photos are only ever shrunk, never enlarged, and the height keeps the aspect
                // ratio. For example, 4000x3000 becomes 333x249.
                cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                // Each cell is inset 7 units on every side. Columns step by espciox and rows by
                // espacioy.
                pon(canvas,cuadro,margenizquierdo*28.4+7,margensuperior*28.4+7,margenizquierdo*28.4+espciox-7,margensuperior*28.4+espacioy-7,lista.get(inicio),mipincel);
                //segundo
                if (!lista.get(inicio+1).equals("0")) {
                    cuadro = BitmapFactory.decodeFile(lista.get(inicio + 1));
                    if (cuadro.getWidth() > cuadro.getHeight()) {
                        ww = (int) (anchorum * 0.333333);
                    } else {
                        ww = (int) (anchorum * 0.333333 * cuadro.getHeight() / cuadro.getWidth());
                    }
                    cuadro = Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int) (1.0 * Math.min(cuadro.getWidth(), ww) * cuadro.getHeight() / cuadro.getWidth()), true);
                    pon(canvas, cuadro, margenizquierdo * 28.4 + espciox + 7, margensuperior * 28.4 + 7, margenizquierdo * 28.4 + espciox * 2 - 7, margensuperior * 28.4 + espacioy - 7, lista.get(inicio + 1), mipincel);
                }
                //tercero
                if (!lista.get(inicio+2).equals("0")) {
                    cuadro = BitmapFactory.decodeFile(lista.get(inicio + 2));
                    if (cuadro.getWidth() > cuadro.getHeight()) {
                        ww = (int) (anchorum * 0.333333);
                    } else {
                        ww = (int) (anchorum * 0.333333 * cuadro.getHeight() / cuadro.getWidth());
                    }
                    cuadro = Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int) (1.0 * Math.min(cuadro.getWidth(), ww) * cuadro.getHeight() / cuadro.getWidth()), true);
                    pon(canvas, cuadro, margenizquierdo * 28.4 + 2 * espciox + 7, margensuperior * 28.4 + 7, margenizquierdo * 28.4 + espciox * 3 - 7, margensuperior * 28.4 + espacioy - 7, lista.get(inicio + 2), mipincel);
                }
                //cuarto
                if (!lista.get(inicio+3).equals("0")){
                    cuadro=BitmapFactory.decodeFile(lista.get(inicio+3));
                    if (cuadro.getWidth()>cuadro.getHeight()){
                        ww=(int)(anchorum*0.333333);
                    }else {
                        ww=(int)( anchorum*0.333333*cuadro.getHeight()/cuadro.getWidth() );
                    }
                    cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                    pon(canvas,cuadro,margenizquierdo*28.4+7,margensuperior*28.4+espacioy+7,margenizquierdo*28.4+espciox-7,margensuperior*28.4+espacioy*2-7,lista.get(inicio+3),mipincel);
                }
                //quinto
                if (!lista.get(inicio+4).equals("0")){
                    cuadro=BitmapFactory.decodeFile(lista.get(inicio+4));
                    if (cuadro.getWidth()>cuadro.getHeight()){
                        ww=(int)(anchorum*0.333333);
                    }else {
                        ww=(int)( anchorum*0.333333*cuadro.getHeight()/cuadro.getWidth() );
                    }
                    cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                    pon(canvas,cuadro,margenizquierdo*28.4+espciox+7,margensuperior*28.4+espacioy+7,margenizquierdo*28.4+espciox*2-7,margensuperior*28.4+espacioy*2-7,lista.get(inicio+4),mipincel);
                }
                //sexto
                if (!lista.get(inicio+5).equals("0")){
                    cuadro=BitmapFactory.decodeFile(lista.get(inicio+5));
                    if (cuadro.getWidth()>cuadro.getHeight()){
                        ww=(int)(anchorum*0.333333);
                    }else {
                        ww=(int)( anchorum*0.333333*cuadro.getHeight()/cuadro.getWidth() );
                    }
                    cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                    pon(canvas,cuadro,margenizquierdo*28.4+2*espciox+7,margensuperior*28.4+espacioy+7,margenizquierdo*28.4+espciox*3-7,margensuperior*28.4+espacioy*2-7,lista.get(inicio+5),mipincel);
                }

                coment=npag+" / "+maxpag;
                // The page number sits 25 units left of centre, raised by one text height above
                // the bottom margin.
                canvas.drawText(coment, (pagancho/2)-25,(int)(pagalto-(margeninferior*28.4)-(mipincel).getTextSize()), mipincel);

                // finalizamos la página
                documento.finishPage(pagina);
            }
            guardapdf(documento,hf);
        }
    }

    //informe de 2 fotos por página vertical
    void informev2x(){
        // Output is tagged "v2x". The layout is two photos stacked in one full-width column.
        String hf="v2x";
        PdfDocument documento = new PdfDocument();
        String coment = "";
        // Without a background the page is forced back to portrait. This also undoes a landscape
        // size left behind by informeh6x.
        if (fondo==null){
            pagalto=841;
            pagancho=595;
        }
        //formato de espacios
        int espciox = (int)((pagancho-(margenderecho*28.4))-(margenizquierdo*28.4));
        // (841 - 99.4 - 71 - 28.4) / 2 = 321.1, so each photo row gets 321 units.
        int espacioy = (int)(((pagalto-(margensuperior*28.4))-(margeninferior*28.4)-28.4)/2);

        // Declaración de los atributos.
        PdfDocument.PageInfo datos=new PdfDocument.PageInfo
                .Builder(pagancho,pagalto,1)//A4
                .create();
        File[] archivos= new File(directorio).listFiles();
        List<String> lista= new ArrayList<>();
        lista.clear();
        int npag=0;
        if(!(archivos==null || archivos.length<1)){//lee y procesa si hay archivos
            for (int vuelta=0;vuelta<archivos.length;vuelta++) {
                if (archivos[vuelta].getAbsolutePath().contains("jpg")||
                        archivos[vuelta].getAbsolutePath().contains("JPG")||
                        archivos[vuelta].getAbsolutePath().contains("jpeg")||
                        archivos[vuelta].getAbsolutePath().contains("JPEG")) {
                    lista.add(archivos[vuelta].getAbsolutePath());
                }
            }
            if (ascendente) {
                Collections.sort(lista);
            } else {
                Collections.sort(lista);
                Collections.reverse(lista);
            }
            // One placeholder is enough to make the count even, so inicio+1 always exists.
            if (lista.size() % 2 != 0){
                lista.add("0");
            }
            int maxpag=lista.size()/2;
            for (int inicio=0; inicio<lista.size();inicio=inicio+2){//guarda pagina doc
                npag++;
                porcien=(1.0*inicio)/lista.size();
                PdfDocument.Page pagina=documento.startPage(datos);
                // obtenemos el canvas de la página para dibujar
                Canvas canvas = pagina.getCanvas();
                if (fondo!=null){
                    canvas.drawBitmap(fondo, null, new Rect(0, 0,pagancho, pagalto), null);
                }
                // dibujamos el texto sobre el canvas con nuestro pincel
                Paint mipincel=inipaint();
                mipincel.setTextSize(10);
                int ww=0;
                Bitmap cuadro=BitmapFactory.decodeFile(lista.get(inicio));
                if (cuadro.getWidth()>cuadro.getHeight()){
                    // Landscape photos target a width of 750. Portrait photos scale this by height
                    // / width, and the result is never larger than the source width.
                    ww=(int)(anchorum*0.75);
                }else {
                    ww=(int)( anchorum*0.75*cuadro.getHeight()/cuadro.getWidth() );
                }
                cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                // This layout uses a 14-unit inset, double that of the six-photo layout.
                pon(canvas,cuadro,margenizquierdo*28.4+14,margensuperior*28.4+14,margenizquierdo*28.4+espciox-14,margensuperior*28.4+espacioy-14,lista.get(inicio),mipincel);
                //segundo
                if (!lista.get(inicio+1).equals("0")) {
                    cuadro = BitmapFactory.decodeFile(lista.get(inicio + 1));
                    if (cuadro.getWidth() > cuadro.getHeight()) {
                        ww = (int) (anchorum * 0.75);
                    } else {
                        ww = (int) (anchorum * 0.75 * cuadro.getHeight() / cuadro.getWidth());
                    }
                    cuadro = Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int) (1.0 * Math.min(cuadro.getWidth(), ww) * cuadro.getHeight() / cuadro.getWidth()), true);
                    pon(canvas, cuadro, margenizquierdo * 28.4  + 14, margensuperior * 28.4 + espacioy + 14, margenizquierdo * 28.4 + espciox - 14, margensuperior * 28.4 + espacioy*2  - 14, lista.get(inicio + 1), mipincel);
                }

                coment=npag+" / "+maxpag;
                // Unlike informeh6x, the page number baseline sits right on the bottom margin
                // line.
                canvas.drawText(coment, (pagancho/2)-25,(int)(pagalto-(margeninferior*28.4)), mipincel);

                // finalizamos la página
                documento.finishPage(pagina);
            }
            guardapdf(documento,hf);
        }
    }

}
