package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that builds photo report PDFs from the JPEG files in directorio, one photo per page or
 * four per page.
 */
public class Inicio extends Activity {
    Bitmap fondo=null;
    String directorio="";

    int anchorum=1000, pagancho=595, pagalto=841;
    double margensuperior=3.5, margeninferior=2.5, margenizquierdo=3.5, margenderecho=2.5;
    double porcien =0;
    boolean ascendente =true;

    /**
     * Draws one photo inside the box from min_x,min_y to max_x,max_y, keeping its aspect ratio.
     * The bottom 3 text sizes of the box are kept for the caption, which is the file name without
     * path or extension, wrapped by words.
     */
    void pon(Canvas c, Bitmap foto, double min_x, double min_y, double max_x, double max_y, String name, Paint p ) {
        double max_texto, max_foto, max_img;
        double mitadtexto, xx,yy, xxi,yyi,xxf,yyf;
        max_texto=3*p.getTextSize();
        max_foto=(max_x-min_x);
        max_img=max_y-min_y-max_texto;
        // The extensions are removed wherever they occur in the name, not only at the end. Words
        // are split on single spaces.
        String[] nombrefoto=eliminapath(name).replace(".jpg","").replace(".jpeg","").replace(".JPG","").replace(".JPEG","").split(" ");

        double vs2=p.getTextSize()*1.1;
        double h1 = foto.getHeight(); // guardamos alto foto
        double a1 = foto.getWidth(); // guardamos ancho foto
        double rel1, rel2;
        rel1 = h1*1.0/a1; // calculamos relacion original
        rel2 = max_img/max_foto; // calculamos relacion final
        // A photo relatively taller than the box is fitted to the box height, otherwise to its
        // width. For example, 3000x4000 in a 400x300 area gives rel1 1.33 over rel2 0.75, so
        // 225x300.
        if (rel1 > rel2) { // verificamos comparativa de relaciones originales
            xxi = a1*max_img/h1;
            yyi = max_img;
        } else {
            yyi = h1*max_foto/a1;
            xxi = max_foto;
        }

        // The scaled photo is centred horizontally in the box and vertically in the area above the
        // caption.
        xx=(max_x-min_x)/2.0;
        yy=max_img/2.0;
        xxi/=2.0;
        yyi/=2.0;
        xxf=xx+xxi+min_x;
        yyf=yy+yyi+min_y;
        xxi =xx-xxi+min_x;
        yyi =yy-yyi+min_y;

        c.drawBitmap(foto, null, new Rect((int) xxi, (int) yyi, (int) xxf, (int) yyf), null);
        String cadena=nombrefoto[0];

        // partimos el nombre en lineas que quepan en el ancho disponible
        List<String> pedazos = new ArrayList<>();
        pedazos.clear();
        // Greedy wrap: a word moves to a new line only when adding it would pass the photo width.
        // The first word always starts line one, and a single word wider than the box is not cut.
        for(int i = 1; i<nombrefoto.length; i++) {
            String pal2 = cadena+ " " + nombrefoto[i];
            int ancho = anchof(pal2,p);
            if (ancho>max_foto){
                pedazos.add(cadena); // agregamos frase a array
                cadena=nombrefoto[i];
            }
            else{
                cadena+= " "+nombrefoto[i];
            }
        }

        pedazos.add(cadena);

        for (int i=0; i<pedazos.size(); i++){
            String texto=pedazos.get(i);

            // Centres each line on the box's middle using its measured width.
            mitadtexto=(int)(xx+min_x)-(anchof(pedazos.get(i),p)/2);
            c.drawText(texto, (float)mitadtexto, (int)(max_y-max_texto+(vs2*(i+1))), p);

        }
    }

    Paint inipaint() {
        // aqui inicializamos el color y el tipo de letra
        Paint p;
        p=new Paint();
        p.setColor(Color.BLACK);
        p.setStrokeWidth(1f);
        Typeface fuente;
        fuente=Typeface.create("Arial", Typeface.NORMAL);
        p.setTypeface(fuente);
        p.setStyle(Paint.Style.FILL);
        return  p;
    }


    void informeh1x(){
        PdfDocument myPdfDocument = new PdfDocument();
        String name="h1x";

        Bitmap foto;
        Bitmap img;
        Paint p;

        // Without a background the page becomes 841 wide by 595 high. This overwrites the fields,
        // so later reports keep that size.
        if (fondo==null) {
            pagalto=595;
            pagancho=841;
        }

        PdfDocument.PageInfo mypageinfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
        PdfDocument.Page mypage;
        Canvas canvas;


        File directory = new File(directorio);
        File[] files = directory.listFiles();

        double max_img, min_x, min_y, max_x, max_y;

        List<String> informe = new ArrayList<>();
        informe.clear();

        // With an empty or unreadable directory nothing is saved.
        if ((files==null) || (files.length<1)) {
            return;
        }
        else {

            for (int i = 0; i < files.length; i++) {

                String pp = files[i].getAbsolutePath();
                if ((pp.contains("jpg")) || (pp.contains("JPG")) || (pp.contains("jpeg")) || (pp.contains("JPEG"))) {
                    informe.add(pp);
                }

            }

            if (ascendente) {
                Collections.sort(informe);
            }
            else{
                // Descending order is the ascending sort reversed.
                Collections.sort(informe);
                Collections.reverse(informe);
            }

            int b=0;
            int fin=informe.size();
            for (int i = 0; i < informe.size(); i++) {
                b++;
                // Progress runs from 0 up to, but never reaching, 1. For 4 photos it is 0, 0.25,
                // 0.5, 0.75.
                porcien=i*1.0/informe.size();

                mypage = myPdfDocument.startPage(mypageinfo);
                canvas = mypage.getCanvas();

                if (fondo!=null) {
                     canvas.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);
                }

                p =inipaint();
                p.setTextSize(14f);

                img=BitmapFactory.decodeFile(informe.get(i));

                // Landscape photos are limited to anchorum wide. Portrait ones get a width limit
                // scaled by their height, so 3000x4000 allows 1333. Because of the min below,
                // photos are only shrunk, never enlarged. Height follows the same ratio, so
                // 4000x3000 becomes 1000x750.
                if (img.getWidth()>img.getHeight()) max_img=anchorum;
                else max_img=(int)(anchorum*1.0*img.getHeight()/img.getWidth());

                double f1 = Math.min(img.getWidth(), max_img);
                double f2 = img.getHeight()*1.0;
                f2 = f2*f1;
                double f3= img.getWidth();
                f2 /= f3;
                foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                // Margins are multiplied by 28.4 to get page units, so a 3.5 margin is 99.4.
                min_x=margenizquierdo*28.4;
                min_y=margensuperior*28.4;

                max_x=pagancho*1.0-(margenderecho*28.4);
                // The extra 28.4 leaves room for the page number footer.
                max_y=pagalto*1.0-(margeninferior*28.4)-28.4;

                // aqui se colocan los objetos en la hoja del pdf
                pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i), p);

                // aqui se pone el footer de la pagina
                String bb= b+" / " + fin;
                min_x=pagancho/2;
                min_y=pagalto-(margeninferior*28.4)-p.getTextSize();
                // The footer is moved back a fixed 25 units, not by its measured width.
                min_x-=25;
                canvas.drawText(bb, (int)min_x, (int)min_y , p);
                myPdfDocument.finishPage(mypage);
            }

        }

        guardapdf(myPdfDocument,name);

        myPdfDocument.close();
    }

    void informeh4x(){
        PdfDocument myPdfDocument = new PdfDocument();
        String name="h4x";

        Bitmap foto;
        Bitmap img;
        Paint p;

        if (fondo==null) {
            pagalto=595;
            pagancho=841;
        }

        PdfDocument.PageInfo mypageinfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
        PdfDocument.Page mypage;
        Canvas canvas;


        File directory = new File(directorio);
        File[] files = directory.listFiles();

        double max_img, min_x, min_y, max_x, max_y;

        List<String> informe = new ArrayList<>();
        informe.clear();

        if ((files==null) || (files.length<1)) {
            return;
        }
        else {

            for (int i = 0; i < files.length; i++) {

                String pp = files[i].getAbsolutePath();
                if ((pp.contains("jpg")) || (pp.contains("JPG")) || (pp.contains("jpeg")) || (pp.contains("JPEG"))) {
                    informe.add(pp);
                }

            }

            if (ascendente) {
                Collections.sort(informe);
            }
            else{
                Collections.sort(informe);
                Collections.reverse(informe);
            }

            // rellenamos con huecos "0" hasta completar paginas de 4 fotos
            if (informe.size() % 4 != 0) informe.add("0");
            if (informe.size() % 4 != 0) informe.add("0");
            if (informe.size() % 4 != 0) informe.add("0");


            int b=0;
            // After padding the size is a multiple of 4, so this is the exact page count. For
            // example, 5 photos are padded to 8, which gives 2 pages.
            int fin=informe.size()/4;


            for (int i = 0; i < informe.size(); i=i+4) {

                b++;
                porcien=i*1.0/informe.size();

                mypage = myPdfDocument.startPage(mypageinfo);
                canvas = mypage.getCanvas();

                if (fondo!=null) {
                     canvas.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);
                }

                p =inipaint();
                p.setTextSize(11f);

                // The first slot of a group is never a "0" placeholder, because padding is only
                // added after the last real photo.
                img=BitmapFactory.decodeFile(informe.get(i));

                if (img.getWidth()>img.getHeight()) max_img=anchorum/2;
                else max_img=(int)(anchorum*1.0/2*img.getHeight()/img.getWidth());

                double f1 = Math.min(img.getWidth(), max_img);
                double f2 = img.getHeight()*1.0;
                f2 = f2*f1;
                double f3= img.getWidth();
                f2 /= f3;
                foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);



                min_x=margenizquierdo*28.4;
                min_y=margensuperior*28.4;

                // 14.2 is half of 28.4. The column split sits at half the page, shifted by half
                // the margin difference, with a 14.2 gap on each side. For a page 841 wide with
                // the default margins, the left box ends at 420.5 and the right one starts at
                // 448.9.
                max_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2;
                max_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-28.4;

                // aqui se colocan los objetos en la hoja del pdf
                pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i), p);

                // Placeholder slots leave their quadrant empty.
                if (!informe.get(i+1).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+1));

                    if (img.getWidth()>img.getHeight()) max_img=(int)(anchorum/2);
                    else max_img=(int)(anchorum*1.0/2*img.getHeight()/img.getWidth());

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                    min_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2;
                    min_y=margensuperior*28.4;

                    max_x=pagancho*1.0-(margenderecho*28.4);
                    max_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-28.4;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+1), p);

                }

                if (!informe.get(i+2).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+2));

                    if (img.getWidth()>img.getHeight()) max_img=(int)(anchorum/2);
                    else max_img=(int)((anchorum*1.0/2*img.getHeight()/img.getWidth()));

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);


                    min_x=margenizquierdo*28.4;
                    min_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2;

                    max_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2;
                    max_y=pagalto* 1.0-(margeninferior*28.4)-28.4;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+2), p);

                }
                if (!informe.get(i+3).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+3));

                    if (img.getWidth()>img.getHeight()) max_img=(int)(anchorum/2);
                    else max_img=(int)((anchorum*1.0/2*img.getHeight()/img.getWidth()));

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                    min_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2;
                    min_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2;

                    max_x=pagancho*1.0-(margenderecho*28.4);
                    max_y=pagalto* 1.0-(margeninferior*28.4)-28.4;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+3), p);

                }

                // aqui se pone el footer de la pagina
                String bb= b+" / " + fin;
                min_x=pagancho/2;
                min_y=pagalto-(margeninferior*28.4)-p.getTextSize();
                min_x-=25;
                canvas.drawText(bb, (int)min_x, (int)min_y , p);
                myPdfDocument.finishPage(mypage);
            }

        }

        guardapdf(myPdfDocument,name);

    }
}
