package com.melsatia.luis.photoreport;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {

    boolean unavez, permisos;
    String[][] lidioma;
    int idioma=1;
    Bitmap fondo=null;

    double margensuperior=3.5, margeninferior=2.5;
    int pagancho=595, pagalto=841;
    boolean entero;

    void hacercacho(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(lidioma[idioma][39]);
        // Not cancelable, so the dialog can only be closed through one of the two buttons.
        builder.setCancelable(false);

        TextView mensa = new TextView(this);
        mensa.setText(lidioma[idioma][40]);
        builder.setView(mensa);

        builder.setPositiveButton(lidioma[idioma][41],
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        entero=true;
                    }
                });

        builder.setNegativeButton(lidioma[idioma][42],
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        entero=false;
                    }
                });
        builder.show();
    }

    @TargetApi(23)
    private boolean checkAndRequestPermissions() {
        // Only the first call checks or requests. Later calls return permisos, which is set only
        // in onRequestPermissionsResult.
        if (unavez)
            return permisos;
        unavez = true;
        int permissionWriteStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            String[] perml = new String[listPermissionsNeeded.size()];
            requestPermissions(listPermissionsNeeded.toArray(perml), 1);
            // The answer arrives later in onRequestPermissionsResult.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] strings,
            int[] results) {
        // Only the first result is checked, and requestCode is ignored. On denial the activity
        // closes.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            permisos = true;
            iniciacion();
        } else {
            permisos = false;
            finish();
        }
    }

    void pon2(Document PDFdocument, PdfWriter pdf, Bitmap bmb, double xp, double yp, double xu, double yu, String n, Paint pp) {
        // Three text lines of height are held back below the image for the caption.
        double yt = yu - yp - 3 * pp.getTextSize(), xt = xu - xp;
        Image imagen;
        int d = (int) (xt / 8);
        double xp1, yu1;
        // Compares aspect ratios to pick which side bounds the image. Example: a 200x300 box at
        // text size 10 gives yt 270; a 400x600 bitmap (ratio 1.5 > 1.35) fits at 180x270.
        if ((1.0 * bmb.getHeight() / bmb.getWidth()) > (yt / xt)) {
            xp1 = (yt / bmb.getHeight()) * bmb.getWidth();
            yu1 = yt;
        } else {
            xp1 = xt;
            yu1 = (xt / bmb.getWidth()) * bmb.getHeight();
        }
        float tam = pp.getTextSize();
        float x, y;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmb.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Every occurrence of these extensions is removed, not only a trailing one.
        String buf = eliminapath(n).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
        try {
            imagen = Image.getInstance(stream.toByteArray());
            imagen.scaleToFit((float) xp1, (float) yu1);
            // Shifts x by half the unused width to center the image; with the example above, xp +
            // 10.
            x = (float) (xp - (xp1 - xt) / 2);
            // PDF coordinates start at the bottom-left, so top-based offsets are flipped against
            // pagalto.
            y = (float) (pagalto - yp - yu1);
            imagen.setAbsolutePosition(x, y);
            PDFdocument.add(imagen);
            ColumnText ct = new ColumnText(pdf.getDirectContent());
            x = (float) (xp + d);
            y = (float) (pagalto - yp - yu1);
            float c1 = (float) (xu - d);
            // The caption column runs from the image's bottom edge down to the page bottom, inset
            // by an eighth of the box width on each side.
            ct.setSimpleColumn(x, 0, c1, y);
            Paragraph p = new Paragraph(new Phrase(buf, FontFactory.getFont("Times", "Cp1252", true, (float) tam, Font.NORMAL, BaseColor.BLACK)));
            int leading = (int) (tam * 1.1);
            p.setLeading(leading);
            p.setAlignment(Element.ALIGN_CENTER);
            ct.addElement(p);
            ct.go();
        } catch (IOException | DocumentException ex) {
        }
    }

    void fondeches2(Document PDFdocument, PdfWriter pdf) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // fondo must be set before this runs. entero keeps its last value until a button in
        // hacercacho is pressed, because show() does not wait.
        if (entero) {
            //ponemos todo el fondo
            fondo.compress(Bitmap.CompressFormat.PNG, 100, stream);
            try {
                Image imagen = Image.getInstance(stream.toByteArray());
                imagen.scaleToFit(pagancho,pagalto);
                int y = 0;
                int x = 0;
                imagen.setAbsolutePosition(x, y);
                PDFdocument.add(imagen);
            } catch (IOException | DocumentException ex) {

            }
        } else {
            try {//ponemos la parte de arriba del fondo
                // Worked example of the top band: with margensuperior 3.5 and a 1683-row bitmap,
                // 28.4*1683*3.5/841 ≈ 198.9, so the top 198 rows are cut and scaled into a band 99
                // points high (28.4*3.5 = 99.4).
                int x1 = 0, y1 = 0, x2 = fondo.getWidth(), y2 = (int) ((28.4 * fondo.getHeight() * margensuperior) / pagalto);
                Bitmap.createBitmap(fondo, x1, y1, x2, y2).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image imagen = Image.getInstance(stream.toByteArray());
                imagen.scaleToFit(pagancho, (int) (28.4 * margensuperior));
                y1 = (int) (pagalto - 28.4 * margensuperior);
                imagen.setAbsolutePosition(x1, y1);
                PDFdocument.add(imagen);
            } catch (IOException | DocumentException ex) {
                // If the top band fails, the bottom band is skipped as well.
                return;
            }
            try {//ponemos la parte de abajo del fondo
                stream = new ByteArrayOutputStream();
                // The bottom band is cut from the last rows of the bitmap, measured up from its
                // height with the same formula but margeninferior.
                int x1 = 0, y1 = (int) (fondo.getHeight()-(28.4 * fondo.getHeight() * margeninferior) / pagalto), x2 = fondo.getWidth(), y2 = (int) ((28.4 * fondo.getHeight() * margeninferior) / pagalto);
                Bitmap.createBitmap(fondo, x1, y1, x2, y2).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image imagen = Image.getInstance(stream.toByteArray());
                imagen.scaleToFit(pagancho, (int) (28.4 * margeninferior));
                x1 = 0;
                y1 = 0;
                imagen.setAbsolutePosition(x1, y1);
                PDFdocument.add(imagen);
            } catch (IOException | DocumentException ex) {

            }
        }
    }

    public void muestrapdf(String fichero){
        File pdfFile = new File(fichero);
        // The authority must match the FileProvider declared for this package.
        Uri path = FileProvider.getUriForFile(this, getPackageName() + ".provider", pdfFile);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(lidioma[idioma][51]);
        builder.setCancelable(false);
        builder.setPositiveButton(lidioma[idioma][52],
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(path, "application/pdf");
                        // Lets the viewer app read the content URI without storage permission.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), lidioma[idioma][53], Toast.LENGTH_LONG).show();
                        }
                    }
                });
        builder.setNegativeButton("Salir",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }
    public void bidiota(View view){
        // Cycles through 1, 2 and 3. Row 0 of lidioma is never selected here.
        idioma++;
        if(idioma>3)
            idioma=1;
        cambiaidioma();
        muestra();
    }
}
