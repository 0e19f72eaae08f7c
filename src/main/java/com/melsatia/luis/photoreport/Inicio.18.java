package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.AsyncTask;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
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

public class Inicio extends Activity 
{
  String[][] lidioma;

  Bitmap fondo=null;

  String directorio="";

  int anchorum=1000;

  int pagancho=595;//ancho de página
  int pagalto=841;//alto de página

  double margensuperior=3.5;
  double margeninferior=2.5;
  double margenizquierdo=3.5;
  double margenderecho=2.5;
  double porcien=0;
  boolean ascendente=true;

  public ProgressDialog pDialog=null;

  int idioma=1;

  class hh4x extends AsyncTask<String,Integer,Boolean>
  {
    protected Boolean doInBackground(String... params) 
    {
      // Without a background image the width and height are swapped, so the page is laid out in
      // landscape.
      if (fondo==null)
      {
        pagalto=595;
        pagancho=841;
      }
      File[] files = new File(directorio).listFiles();

      List<String> fotos=new ArrayList<String>();
      fotos.clear();
      // A missing or unreadable directory, or an empty one, ends the task here and no PDF is
      // written.
      if (files== null) return true;
       
      if (files.length<1) return true;        
        
      int cont;
      for (cont=0;cont<files.length;cont++)
      {
        // The extension test looks for the text anywhere in the path, so a folder name containing
        // "jpg" also matches.
        if (files[cont].getAbsolutePath().contains("jpg") || files[cont].getAbsolutePath().contains("JPG") || files[cont].getAbsolutePath().contains("jpeg") || files[cont].getAbsolutePath().contains("JPEG")) fotos.add(files[cont].getAbsolutePath());
      }
    
      int totalficheros=fotos.size();

      // The progress maximum counts real photos only, not the padding slots added below.
      pDialog.setMax(totalficheros);  
      pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H4x.pdf"); 
  
      // Photos are ordered by the full path string, compared as text.
      if (ascendente)
       Collections.sort(fotos);
      else
      {
        Collections.sort(fotos);
        Collections.reverse(fotos);
      }
      
      // pad to a multiple of four; "0" marks an empty slot
      if (fotos.size()%4!=0) fotos.add("0");
      // Padding keeps the slot indexes cont2+1 to cont2+3 in range on the last page. For example,
      // 5 photos become 8 slots, which makes 2 pages.
      if (fotos.size()%4!=0) fotos.add("0");
      if (fotos.size()%4!=0) fotos.add("0");
      int totalpaginas=fotos.size()/4;

      File file = null;
      PdfWriter writer=null;
      FileOutputStream fos = null;
      int pagina=0;  
      Document document = new Document();
      try 
      {
        file = new File(directorio + "/Inf_H4x.pdf");
        fos  = new FileOutputStream(file);

        document.setPageSize(new Rectangle(pagancho,pagalto));
        writer = PdfWriter.getInstance(document, fos);
        document.open();
        document.setMargins(0, 0, 0, 0);
        Paint paint;
        Bitmap _tmp_A;
        Bitmap _tmp_B;
        // four photos per page, one in each quadrant
        for (int cont2=0;cont2<fotos.size();cont2++)
        {
          // Because cont2 counts padded slots, this fraction can go past 1 on the last page.
          porcien=(double)cont2*1/(double)totalficheros;
          publishProgress(cont2);
          
          if (cont2!=0)
          {
            document.newPage();
          }
          if (fondo!=null) fondeches2(document,writer);
          
          pagina=pagina+1;
          
            paint=inipaint();
            paint.setTextSize(13);

            Bitmap _tmp_C=BitmapFactory.decodeFile(fotos.get(cont2));
            int _tmp_Ancho=0;
            // A landscape photo gets a target width of 500. A portrait photo gets 500*h/w, so
            // 3000x4000 gives 666.
            if (_tmp_C.getWidth()>_tmp_C.getHeight()) _tmp_Ancho=anchorum/2; else _tmp_Ancho=(int)((double)anchorum*1/2*(double)_tmp_C.getHeight()/(double)_tmp_C.getWidth());              
            // The height keeps the aspect ratio of the capped width. For example, 4000x3000 scales
            // to 500x375. Smaller photos are never enlarged.
            int _calculo_2=(int)((double)Math.min(_tmp_C.getWidth(),_tmp_Ancho)*(double)_tmp_C.getHeight()/(double)_tmp_C.getWidth());
            int _calculo_1=(int)(Math.min(_tmp_C.getWidth(),_tmp_Ancho));
            _tmp_A=Bitmap.createScaledBitmap(_tmp_C,_calculo_1,_calculo_2, true);  
            // Margins are in centimetres and 28.4 is about the number of points in 1 cm. Each 14.2
            // is half of that, so the two columns sit 1 cm apart around the page centre, and the
            // centre shifts by half the margin difference.
            pon2(document,writer,_tmp_A,margenizquierdo*28.4,margensuperior*28.4,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2-14.2,pagalto*0.5+margensuperior*14.2-margeninferior*14.2-14.2-28.4,fotos.get(cont2),paint);

            if (!fotos.get(cont2+1).equals("0"))
            {
              Bitmap _tmp_D=BitmapFactory.decodeFile(fotos.get(cont2+1));
              int _tmp_Ancho_1=0;
              if (_tmp_D.getWidth()>_tmp_D.getHeight()) _tmp_Ancho_1=anchorum/2; else _tmp_Ancho_1=(int)((double)anchorum*1/2*(double)_tmp_D.getHeight()/(double)_tmp_D.getWidth());              
              int _calculo_2_1=(int)((double)Math.min(_tmp_D.getWidth(),_tmp_Ancho_1)*(double)_tmp_D.getHeight()/(double)_tmp_D.getWidth());
              int _calculo_1_1=(int)(Math.min(_tmp_D.getWidth(),_tmp_Ancho_1));
              _tmp_B=Bitmap.createScaledBitmap(_tmp_D,_calculo_1_1,_calculo_2_1, true);  
              pon2(document,writer,_tmp_B,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2+14.2,margensuperior*28.4,pagancho*1.0-margenderecho*28.4,pagalto*0.5+margensuperior*14.2-margeninferior*14.2-14.2-28.4,fotos.get(cont2+1),paint);
            }    
            if (!fotos.get(cont2+2).equals("0"))
            {
              Bitmap _tmp_E=BitmapFactory.decodeFile(fotos.get(cont2+2));
              int _tmp_Ancho_2=0;
              if (_tmp_E.getWidth()>_tmp_E.getHeight()) _tmp_Ancho_2=anchorum/2; else _tmp_Ancho_2=(int)((double)anchorum*1/2*(double)_tmp_E.getHeight()/(double)_tmp_E.getWidth());              
              int _calculo_2_2=(int)((double)Math.min(_tmp_E.getWidth(),_tmp_Ancho_2)*(double)_tmp_E.getHeight()/(double)_tmp_E.getWidth());
              int _calculo_1_2=(int)(Math.min(_tmp_E.getWidth(),_tmp_Ancho_2));
              _tmp_A=Bitmap.createScaledBitmap(_tmp_E,_calculo_1_2,_calculo_2_2, true);  
              pon2(document,writer,_tmp_A,margenizquierdo*28.4,pagalto*0.5+margensuperior*14.2-margeninferior*14.2+14.2,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2-14.2,pagalto*1.0-margeninferior*28.4-28.4,fotos.get(cont2+2),paint);
            }
            if (!fotos.get(cont2+3).equals("0"))
            {
              Bitmap _tmp_F=BitmapFactory.decodeFile(fotos.get(cont2+3));
              int _tmp_Ancho_3=0;
              if (_tmp_F.getWidth()>_tmp_F.getHeight()) _tmp_Ancho_3=anchorum/2; else _tmp_Ancho_3=(int)((double)anchorum*1/2*(double)_tmp_F.getHeight()/(double)_tmp_F.getWidth());              
              int _calculo_2_3=(int)((double)Math.min(_tmp_F.getWidth(),_tmp_Ancho_3)*(double)_tmp_F.getHeight()/(double)_tmp_F.getWidth());
              int _calculo_1_3=(int)(Math.min(_tmp_F.getWidth(),_tmp_Ancho_3));
              _tmp_B=Bitmap.createScaledBitmap(_tmp_F,_calculo_1_3,_calculo_2_3, true);  
              pon2(document,writer,_tmp_B,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2+14.2,pagalto*0.5+margensuperior*14.2-margeninferior*14.2+14.2,pagancho*1.0-margenderecho*28.4,pagalto*1.0-margeninferior*28.4-28.4,fotos.get(cont2+3),paint);
            }

          Phrase miFrase = new Phrase(Integer.toString(pagina)+" / "+Integer.toString(totalpaginas),FontFactory.getFont("Times", BaseFont.CP1252, true,12, 0, BaseColor.BLACK));  
          Paragraph pMiFrase = new Paragraph(miFrase);
          pMiFrase.setAlignment(Paragraph.ALIGN_CENTER);
          ColumnText ct;
          ct = new ColumnText(writer.getDirectContent());
          // The footer box runs between the side margins, from the page bottom up to 24 points
          // above the bottom margin.
          ct.setSimpleColumn((float)(margenizquierdo*28.4),0,(float)(pagancho-margenderecho*28.4),(float)(margeninferior*28.4+24));
          ct.addElement(pMiFrase);
          ct.go();
          // This skips the three slots already drawn, and the loop increment then moves to the
          // next group of four.
          cont2+=3;
        }
        document.close();
        writer.close();
      } 
      catch (IOException | DocumentException  ex) 
      {  
      } 
      return true;
    }    
  }
}
