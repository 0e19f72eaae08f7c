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
	
	Bitmap fondo=null;
	String directorio = "";
	int anchorum = 1000;
	int pagancho = 595;
	int pagalto = 841;
	double margensuperior = 3.5;
	double margeninferior = 2.5;
	double margenizquierdo = 3.5;
	double margenderecho = 2.5;
	double porcien=0.0;
	boolean ascendente=true;
	
	public ProgressDialog pDialog = null;
	int idioma=1;
	
	String lidioma[][];

	// Background task that lays out the photos of the folder nine to a page (3 x 3) and writes them into a PDF.
	class hh9x extends AsyncTask<String,Integer,Boolean>{
		
		@Override
		protected Boolean doInBackground(String... params) {
			// Without a background image the page turns landscape (841 x 595 points). The fields
			// are overwritten, so the swap also holds for any later use of this object.
			if(fondo==null){
				pagalto = 595;
				pagancho = 841;
			}
			File tar =new File(directorio);
			File[] ficheros=tar.listFiles();
			List<String> cuales=new ArrayList<String>();
			cuales.clear();
			// listFiles gives null when the folder cannot be read or is not a directory. An empty
			// or unreadable folder writes no PDF.
			if(ficheros != null && ficheros.length >=1){
				for(int i=0;i<ficheros.length;i++){
					// The test looks at the whole absolute path, so a match anywhere in it counts,
					// not only in the extension.
					if(ficheros[i].getAbsolutePath().contains("jpg") || ficheros[i].getAbsolutePath().contains("JPG") || ficheros[i].getAbsolutePath().contains("jpeg") || ficheros[i].getAbsolutePath().contains("JPEG")){
						cuales.add(ficheros[i].getAbsolutePath());
					}
				}
				// The count is taken before padding, so the dialog maximum and the progress
				// fraction cover real photos only.
				int fintotal=cuales.size();
				pDialog.setMax(fintotal);
				pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H9x.pdf");
				// Only the ascending branch sorts. Otherwise the listFiles order is reversed as it
				// came.
				if(ascendente==true){
					Collections.sort(cuales);
				}else{
					Collections.reverse(cuales);
				}
				// Pad the list with "0" placeholders up to a multiple of nine
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				if(cuales.size() % 9 != 0){
					cuales.add("0");
				}
				// This is the page total printed in the footer.
				int tomaTotal=cuales.size()/9;
				// Width and height of one grid cell
				int migrabe1 = (int)(((pagancho)-(margenderecho*28.4)-(margenizquierdo*28.4))/3.0);
				int migrabe2 = (int)(((pagalto)  -(margensuperior*28.4)-(margeninferior*28.4)-(28.4))/3.0);
				int momo=0;
				 try {	
					    Document doc = new Document();					    
						File file = new File(directorio+"/Inf_H9x.pdf");
			            FileOutputStream dest;
						dest = new FileOutputStream(file);
						doc.setPageSize(new Rectangle(pagancho,pagalto));
				        PdfWriter writer = PdfWriter.getInstance(doc, dest);
				        //Abrir el documento.
				        doc.open();
				        doc.setMargins(0, 0, 0, 0);
				        for(int oi=0;oi<(cuales.size());oi=oi+9){
				        	momo=momo+1;
				        	// This is the share of photos placed before this page, so it is 0 on
				        	// the first page.
				        	porcien=(double)(oi*1.0/fintotal);
				        	publishProgress(oi);
					        //realizamos una nueva página a partir de la segunda
					        if(oi!=0){
					        	// Open already starts the first page, so a new page is only needed
					        	// from the second group of nine on.
					        	doc.newPage(); 					      					        	
					        }
					        if(fondo!=null){
					        	fondeches2(doc, writer);
					        }
					        Paint paint = inipaint();
							paint.setTextSize(6);
					        Bitmap bMap = BitmapFactory.decodeFile(cuales.get(oi));
					        int tomalo0;
							// Landscape images target a width of 270. Portrait and square images
							// target 270 * h / w, so a 3000 x 4000 photo gets 360 x 480. Math.min
							// keeps the width from exceeding the original.
							if(bMap.getWidth()>bMap.getHeight()){
								tomalo0=(int) (anchorum*0.27);
							}else{
								tomalo0=(int) (anchorum*0.27*bMap.getHeight()/bMap.getWidth());
							}
							int tomalo=(int) Math.min(bMap.getWidth(),tomalo0);
							// The double cast keeps the height ratio from being truncated by
							// integer division.
							int altorum=(int)(tomalo*(double)bMap.getHeight()/bMap.getWidth());
							Bitmap smallMarker =Bitmap.createScaledBitmap(bMap, tomalo, altorum, true);
							// Cell at column c, row r spans margin + c*migrabe1 to margin +
							// (c+1)*migrabe1, and likewise for rows with migrabe2. It is inset by
							// 5 points on every side. This one is column 0, row 0.
							pon2(doc, writer, smallMarker, (margenizquierdo*28.4) + (1*5), (margensuperior*28.4) + (1*5), (margenizquierdo*28.4) + (migrabe1) - (1*5), (margensuperior*28.4) + (migrabe2) - (1*5), cuales.get(oi),paint);
							// Placeholder "0" entries leave their cell empty. Slots oi+1 to oi+8
							// follow the same grid, left to right and then top to bottom.
							if(!cuales.get(oi+1).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+1));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (migrabe1) + (1*5), (margensuperior*28.4) + (1*5), (margenizquierdo*28.4) + (2*migrabe1) - (1*5), (margensuperior*28.4) + (migrabe2) - (1*5), cuales.get(oi+1),paint);
							}
							if(!cuales.get(oi+2).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+2));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (2*migrabe1) + (1*5), (margensuperior*28.4) + (1*5), (margenizquierdo*28.4) + (3*migrabe1) - (1*5), (margensuperior*28.4) + (migrabe2) - (1*5), cuales.get(oi+2),paint);
							}
							if(!cuales.get(oi+3).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+3));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (1*5), (margensuperior*28.4) + (migrabe2) + (1*5), (margenizquierdo*28.4) + (migrabe1) - (1*5), (margensuperior*28.4) + (2*migrabe2) - (1*5), cuales.get(oi+3),paint);
							}
							if(!cuales.get(oi+4).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+4));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (migrabe1) + (1*5), (margensuperior*28.4) + (migrabe2) + (1*5), (margenizquierdo*28.4) + (2*migrabe1) - (1*5), (margensuperior*28.4) + (2*migrabe2) - (1*5), cuales.get(oi+4),paint);
							}
							if(!cuales.get(oi+5).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+5));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (2*migrabe1) + (1*5), (margensuperior*28.4) + (migrabe2) + (1*5), (margenizquierdo*28.4) + (3*migrabe1) - (1*5), (margensuperior*28.4) + (2*migrabe2) - (1*5), cuales.get(oi+5),paint);
							}
							if(!cuales.get(oi+6).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+6));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (1*5), (margensuperior*28.4) + (2*migrabe2) + (1*5), (margenizquierdo*28.4) + (migrabe1) - (1*5), (margensuperior*28.4) + (3*migrabe2) - (1*5), cuales.get(oi+6),paint);
							}
							if(!cuales.get(oi+7).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+7));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (migrabe1) + (1*5), (margensuperior*28.4) + (2*migrabe2) + (1*5), (margenizquierdo*28.4) + (2*migrabe1) - (1*5), (margensuperior*28.4) + (3*migrabe2) - (1*5), cuales.get(oi+7),paint);
							}
							if(!cuales.get(oi+8).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+8));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=(int) Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*28.4) + (2*migrabe1) + (1*5), (margensuperior*28.4) + (2*migrabe2) + (1*5), (margenizquierdo*28.4) + (3*migrabe1) - (1*5), (margensuperior*28.4) + (3*migrabe2) - (1*5), cuales.get(oi+8),paint);
							}
							// Page number at the bottom of the page
							ColumnText ct = new ColumnText(writer.getDirectContent());  

							float marI=(float) (margenizquierdo*28.4);
							float ancho=(float) (pagancho-margenderecho*28.4);
							float anchoy=(float) (margeninferior*28.4+24.0);
							// ColumnText measures from the page bottom, so this band runs from y =
							// 0 up to the bottom margin plus 24. That is 71 + 24 = 95 points.
							ct.setSimpleColumn(marI,0,ancho,anchoy);	
							// This prints e.g. "2 / 3", with momo counting pages from 1.
							Paragraph p = new Paragraph(new Phrase(momo + " / " + tomaTotal, FontFactory.getFont("Times", BaseFont.CP1252, true, 12, Font.NORMAL, BaseColor.BLACK)));
					         // 1 is center alignment in iText.
					         p.setAlignment(1);
					         ct.addElement(p);
					         ct.go();
				        }
				        //Cerrando el documento.
				        doc.close(); 
				        writer.close();
					} catch (IOException | DocumentException e) {
						return true;
					}

				return true;
			}
	        return true;
		}

	}


}
