/*
 * Builds photo-report PDFs from the JPEG files in one folder, optionally over a PDF template, and
 * saves its settings between runs. The folder spinner sets directorio, the template spinner
 * renders the template's first page into fondo, and the layout spinner sets chnp. informe starts
 * the AsyncTask named by chnp. That task sorts the photos, pads them with "0" to whole pages,
 * places each with pon or pon2 and writes inf_<layout>.pdf into that folder. The tasks read shared
 * fields (margins, anchorum, fondo, lidioma, pDialog), so iniciacion must run first and those
 * fields should not change during a run.
 */
package com.melsatia.luis.photoreport;
import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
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
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that builds photo report PDFs from the JPEG files in directorio, one photo per page or
 * four per page.
 * <p>
 * Start screen. It holds the selected language and the per-language message table that the other
 * screen text is drawn from.
 * <p>
 * Activity holding the report settings: page size in points, margins in centimetres and the
 * selected language row of lidioma.
 * <p>
 * Report activity. Its fields are shared by the background tasks below, so change them only before
 * a task starts. pDialog must be set, and lidioma[idioma] must hold at least 50 entries, since
 * indexes 45 to 49 are read.
 * <p>
 * Activity whose timer task swaps the image in R.id.imageButton at random and keeps TextoPubli in
 * step with the image shown.
 */
public class Inicio extends Activity {

    /**
     * Folder browser for the photos. Its rows match sfileList one to one: row 0 is the folder
     * shown, row 1 its parent, and the following rows are its visible subfolders and then its
     * photos, as llenaespino builds them. Picking a row runs the listener attached in iniciacion.
     */
    Spinner espino;
    /**
     * Template browser, built by llenaespino2 the same way from sfileList2, with PDF files where
     * the photo browser has photos. Picking a file there makes it the template and renders it
     * through fondear.
     */
    Spinner espino2;
    /**
     * Layout chooser. Its rows follow items3, and llenaespino3 rebuilds both together whenever the
     * template changes, because the template's shape decides which layouts are offered.
     */
    Spinner espino3;
    /**
     * Template quality chooser with rows labelled 1 to 10. The row index plus one becomes qpdf,
     * the factor by which fondear2 enlarges the rendered template.
     */
    Spinner espino4;

    private static final int FILE_SELECT_CODE = 1;

    //ficheros encontrados
    private ArrayList<File> fileList = new ArrayList<File>();
    //ficheros encontrados
    private ArrayList<File> fileList2 = new ArrayList<File>();
    //ficheros encontrados
    private ArrayList<String> sfileList = new ArrayList<String>();
    //ficheros encontrados
    private ArrayList<String> sfileList2 = new ArrayList<String>();

    /**
     * Multiplier for the template bitmap: fondear2 renders the first page at qpdf times its size
     * in points, so memory use grows with its square. iniciacion sets it to 3 to match the preset
     * spinner row, so the 4 here only holds before that.
     */
    int qpdf = 4;

    /* VARIABLES GLOBALES */
    // Imagen de fondo del PDF
    // variables globales
    /**
     * inicio de variables
     */
    Bitmap fondo = null;
    //Camino hasta la foto
    String archivo = "";
    /**
     * Start folder for the template browser. iniciacion sets it to the external storage root, and
     * llenaespino resets it to that root together with archivo when the photo folder cannot be
     * listed.
     */
    String archivo2 = "";
    //Carpeta donde están las fotos
    // El directorio con las fotos.
    String directorio = "";

    //Camino hasta la plantilla
    String archivob = "";
    String archivo2b = "";
    /**
     * Folder listed in the template browser or, once a template file is picked, the folder that
     * holds it, found by cutting the file name off the path.
     */
    String directoriob = "";

    /**
     * History of rows picked in espino. A pick of row 2 or later is pushed, and picking row 1 pops
     * it when it holds more than one entry. llenaespino clears it each time it lists a folder, so
     * it only grows while photo rows are picked.
     */
    List<String> Pila = new ArrayList<>();
    /**
     * Same history for espino2. Picking a template file resets it to the two header rows of the
     * listing in which the file was found.
     */
    List<String> Pila2 = new ArrayList<>();

    List<String> Pila3 = new ArrayList<>();

    //El ancho máximo de las imágenes
    //ancho de imagen que consideraremos estándar para convertir los porcentajes
    /**
     * Upper bound in pixels for the scaled width of each photo; four-photo pages use half of it.
     */
    // anchura de referencia para escalar las imágenes
    /**
     * It is scaled by 0.27 below, giving 270 px as the landscape width cap.
     */
    //ancho y/0 largo contenido en caso de imagen 1000 pixeles maximos, ancho
    int anchorum = 1000;
    int numeroarchivos = 0;
    //A4
    //parametros de pagina
    // ancho en puntos
    // El ancho del papel en PIXEL para PDF.
    //ancho de página
    //Anchura de página en puntos -> 21 cm
    //a4 a 72 dpi
    int pagancho = 595;
    /**
     * Portrait page size in points (1/72 inch), close to A4.
     */
    //alto en puntos
    // El alto del papel en PIXEL para PDF.
    //595,841
    //alto de página
    //Altura de página en puntos -> 29,7 cm
    //a4 a 72 dpi
    int pagalto = 841;

    //margenes de página en centímetros
    /**
     * Margins are multiplied by 28.4 (points per cm, about 72/2.54) when drawing, so 3.5 cm gives
     * 99.4 points.
     */
    //en cm
    /**
     * Margins are in centimetres; layout converts them at 28.4 points each.
     */
    // En centímetros
    /**
     * Margins are in cm and turned into points by multiplying by 28.4.
     */
    //En cm
    /**
     * 28.4 rounds 72 / 2.54 = 28.35 points per cm, so 3.5 cm gives 99.4 points.
     */
    //margen superior en cm (x28.4 puntos)
    double margensuperior = 3.5;
    //en cm
    //En cm
    //margen inferior en cm (x28.4 puntos)
    double margeninferior = 2.5;
    //en cm
    //En cm
    //margen izquierdo en cm (x28.4 puntos)
    double margenizquierdo = 3.5;
    //en cm
    //En cm
    //margen derecho en cm (x28.4 puntos)
    double margenderecho = 2.5;
    // Progreso de lectura de imágenes (0..1)
    //valor por cierto del progreso, no superior a 1
    double porcien = 0;

    // Orden de las imagenes dentro del PDF.
    // Imágenes ascendentes o no
    boolean ascendente = true;
    boolean notocar = true;
    boolean haypantilla = false;

    String chdir = "";
    String chpla = "Sin plantilla.";
    String chor = "Se ordenarán alfabética y ascendentemente";
    String chan = "1000 píxeles máximo de ancho";
    String chf = "";
    String chnp = "";

    List<String> items3 = new ArrayList<>();

    DecimalFormat for00 = new DecimalFormat("#,###,##0.00");

    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    // Diálogo de proceso
    //diálogo progreso
    public ProgressDialog pDialog = null;
    public Timer timer;
    public MyTimerTask myTimerTask;

    /**
     * Selected language. 1 is Spanish, 2 is English and 3 is French, matching the table rows. It
     * starts at 1, so labels come up in Spanish until it is changed.
     */
    // Índice del idioma en lidioma
    /**
     ***************************************************************************************************************************
     */
    //igual al indice a usar en lidioma
    int idioma = 1;
    /**
     * Message table indexed as [language][message]. Row 0 is never written, so it needs at least 4
     * rows, and entries up to 59 are written, so each row needs at least 60 columns. It must be
     * allocated before cambiaidioma runs, or the first write fails.
     */
    // Textos por idioma
    /**
     * Texts are indexed by language first, then by message number.
     */
    // textos que dependen del idioma
    String[][] lidioma = new String[4][90];
    public String TextoPubli = "http://www.acmesoft.example";

    boolean permisos = false;
    boolean unavez = false;
    boolean entero = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)     {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        try {
            permisos = checkAndRequestPermissions();
        } catch (Error er) {
            permisos = false;
        }

        if (permisos || unavez) {
            iniciacion();
        }
    } // Fin de onCreate

    void iniciacion() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pDialog = new ProgressDialog(Inicio.this);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(true);
        pDialog.setMax(100);

        espino = findViewById(R.id.spinner);
        espino2 = findViewById(R.id.spinner2);
        espino3 = findViewById(R.id.spinner3);

        archivo = Environment.getExternalStorageDirectory().getPath();
        recuperar();

        if (TextUtils.isEmpty(archivo)) {
            archivo = Environment.getExternalStorageDirectory().getPath();
        }
        if (TextUtils.isEmpty(directorio)) {
            directorio = Environment.getExternalStorageDirectory().getPath();
        }

        pDialog.setMessage(lidioma[idioma][1]);
        chpla = lidioma[idioma][2];
        chor = lidioma[idioma][3];
        chan = lidioma[idioma][4];

        archivo2 = Environment.getExternalStorageDirectory().getPath();
        archivob = archivo;
        archivo2b = archivob;

        llenaespino(archivo);
        llenaespino2(archivo2);

        espino.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position < sfileList.size()) {
                    String sesunidir = sfileList.get(position);

                    if (position > 0) {
                        if (position == 1) {
                            if (Pila.size() > 1) {
                                String sherma = Pila.get(Pila.size() - 1);
                                Pila.remove(Pila.size() - 1);
                                sesunidir = Pila.get(Pila.size() - 1);

                                if (sherma.contains("CAP")) {
                                    if (sesunidir.contains("DIR")) {
                                        sesunidir = "DIR: " + archivo.replace(eliminapath(archivo), "");
                                    }
                                }
                            } else {
                                sesunidir = sfileList.get(position);
                            }
                        } else {
                            Pila.add(sfileList.get(position));
                        }

                        if (sesunidir.contains("DIR:") || sesunidir.equals(".") || sesunidir.equals("..")) {
                            directorio = sesunidir.replace("DIR: ", "");
                            llenaespino(directorio);
                            chdir = lidioma[idioma][5] + directorio.replace(eliminapath(directorio), "");
                            muestra();
                        } else if (sesunidir.contains("FIL:")) {
                            espino.setSelection(0);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        espino2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position < sfileList2.size()) {
                    archivob = "";
                    fondo = null;
                    String sesunidir = sfileList2.get(position);

                    if (position > 0) {
                        if (position == 1) {
                            if (Pila2.size() > 1) {
                                String sherma = Pila2.get(Pila2.size() - 1);
                                Pila2.remove(Pila2.size() - 1);
                                sesunidir = Pila2.get(Pila2.size() - 1);

                                if (sherma.contains("CAP")) {
                                    if (sesunidir.contains("DIR")) {
                                        sesunidir = "DIR: " + archivo.replace(eliminapath(archivo), "");
                                    }
                                }
                            } else {
                                sesunidir = sfileList2.get(position);
                            }
                        } else {
                            Pila2.add(sfileList2.get(position));
                        }

                        if (sesunidir.contains("DIR:") || sesunidir.equals(".") || sesunidir.equals("..")) {
                            directoriob = sesunidir.replace("DIR: ", "");
                            haypantilla = false;
                            chpla = lidioma[idioma][2];
                            muestra();
                            llenaespino2(directoriob);
                            fondear();
                        } else if (sesunidir.contains("FIL:")) {
                            archivob = sesunidir.replace("FIL: ", "");
                            haypantilla = true;

                            Pila2.clear();
                            Pila2.add(sfileList2.get(0));
                            Pila2.add(sfileList2.get(1));

                            chpla = lidioma[idioma][6] + eliminapath(archivob);
                            directoriob = archivob.replace(eliminapath(archivob), "");
                            muestra();
                            fondear();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        espino3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                chnp = items3.size() > 0 ? items3.get(position) : lidioma[idioma][7];
                muestra();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        String[] agunSpinn = new String[]{
                "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"
        };
        espino4 = findViewById(R.id.spinner4);
        ArrayAdapter<String> adaSpinn = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, agunSpinn);
        espino4.setAdapter(adaSpinn);
        espino4.setSelection(2);
        qpdf = 3;
        espino4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                qpdf = position + 1;
                if (!archivob.equals("")) {
                    fondear();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        Button boton = findViewById(R.id.button);
        boton.setVisibility(View.INVISIBLE);
        llenaespino3();
        // The house banner changes every few seconds; a Timer from an earlier run is stopped first.
        if (timer != null) timer.cancel();
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        timer.schedule(myTimerTask, 4000, 4000);
        notocar = false;
    }

    public void guardar() {
        if (notocar) return;

        String cartu = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acmesoft/";
        File directory = new File(cartu);
        directory.mkdirs();

        String cha = directorio + "\n";
        cha += ascendente ? "OK\n" : "PUF\n";
        cha += Integer.toString(anchorum) + "\n";
        cha += Double.toString(margensuperior) + "\n";
        cha += Double.toString(margeninferior) + "\n";
        cha += Double.toString(margenizquierdo) + "\n";
        cha += Double.toString(margenderecho) + "\n";
        cha += Integer.toString(idioma) + "\n";

        try {
            File Fa = new File(cartu, "Inicio_PhL.dat");
            OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(Fa));
            fout.write(cha);
            fout.close();
        } catch (Exception ex) {
        }
    }

    public void recuperar() {
        try {
            String carta = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acmesoft/Inicio_PhL.dat";
            FileReader Flec = new FileReader(carta);
            BufferedReader fin = new BufferedReader(Flec);

            archivo = fin.readLine();
            directorio = archivo;

            if (fin.readLine().equals("OK")) {
                ascendente = true;
                ((RadioButton) findViewById(R.id.radioButton2)).setChecked(true);
                ((RadioButton) findViewById(R.id.radioButton)).setChecked(false);
            } else {
                ascendente = false;
                ((RadioButton) findViewById(R.id.radioButton)).setChecked(true);
                ((RadioButton) findViewById(R.id.radioButton2)).setChecked(false);
            }

            String cualnum = fin.readLine();
            anchorum = (int) cuantoes(cualnum);
            TextView te = findViewById(R.id.eancho);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margensuperior = cuantoes(cualnum);
            te = findViewById(R.id.msup);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margeninferior = cuantoes(cualnum);
            te = findViewById(R.id.minf);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margenizquierdo = cuantoes(cualnum);
            te = findViewById(R.id.mdch);
            te.setText(cualnum);

            cualnum = fin.readLine();
            margenderecho = cuantoes(cualnum);
            te = findViewById(R.id.mizq);
            te.setText(cualnum);

            cualnum = fin.readLine();
            idioma = (int) cuantoes(cualnum);
            cambiaidioma();
            chan = Integer.toString(anchorum) + lidioma[idioma][8];

        } catch (Exception ex) {
            // Sin configuración guardada: idioma según el del sistema
            Locale locale = Locale.getDefault();
            if (locale.getISO3Language().equals("esp")) {
                idioma = 1;
            }
            if (locale.getISO3Language().equals("eng")) {
                idioma = 2;
            }
            if (locale.getISO3Language().equals("fra")) {
                idioma = 3;
            }
            cambiaidioma();
        }
    }

    public double cuantoes(String notice) {
        double x = 0;
        try {
            x = Double.parseDouble(notice.replaceAll(",", "."));
            if (Double.isNaN(x)) {
                x = 0;
            }
        } catch (java.lang.NumberFormatException nfe) {
        }
        return x;
    }

    public void bjpgs(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][9]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][10]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bpdfs(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][11]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][12]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bordens(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][13]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][14]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bpixels(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][15]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][16]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bhojas(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][17]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][18]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bcalidad(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][19]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][20]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    public void bmargs(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Html.fromHtml(lidioma[idioma][21]));
        TextView textView = new TextView(this);
        alert.setView(textView);
        textView.setText(Html.fromHtml(lidioma[idioma][22]));
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }

    void fondear() {
        if (archivob.equals("")) {
            fondo = null;
            llenaespino3();
            return;
        }
        Toast.makeText(getApplicationContext(), lidioma[idioma][23], Toast.LENGTH_LONG).show();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        fondear2();
                    }
                });
            }
        };
        timer.schedule(task, 100);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void fondear2() {
        if (archivob.equals("")) {
            return;
        }

        File file = new File(archivob);
        ParcelFileDescriptor fd;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException ex) {
            return;
        }

        PdfRenderer pdfRenderer;
        try {
            pdfRenderer = new PdfRenderer(fd);
        } catch (IOException ex) {
            return;
        }

        PdfRenderer.Page currentPage = pdfRenderer.openPage(0);
        pagancho = currentPage.getWidth();
        pagalto = currentPage.getHeight();

        try {
            fondo = Bitmap.createBitmap(currentPage.getWidth() * qpdf, currentPage.getHeight() * qpdf, Bitmap.Config.ARGB_8888);
            currentPage.render(fondo, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            Toast.makeText(getApplicationContext(), lidioma[idioma][24] + qpdf, Toast.LENGTH_LONG).show();

            if (fondo != null) {
                hacercacho();
            }

        } catch (OutOfMemoryError ex) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][25], Toast.LENGTH_LONG).show();
            if (espino4.getSelectedItemPosition() > 0) {
                espino4.setSelection(espino4.getSelectedItemPosition() - 1);
            }
            return;
        }

        llenaespino3();
    }

    public void informe(View v) {
        guardar();
        if (chnp.equals(lidioma[idioma][7])) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][7], Toast.LENGTH_LONG).show();
            return;
        }
        if (numeroarchivos < 1) {
            Toast.makeText(getApplicationContext(), lidioma[idioma][26], Toast.LENGTH_LONG).show();
            return;
        }
        if (chnp.equals("Horizontal 1x")) {
            new hh1x().execute();
        }
        if (chnp.equals("Horizontal 4x")) {
            new hh4x().execute();
        }
        if (chnp.equals("Horizontal 6x")) {
            new hh6x().execute();
        }
        if (chnp.equals("Horizontal 9x")) {
            new hh9x().execute();
        }
        if (chnp.equals("Vertical 2x")) {
            new vv2x().execute();
        }

        if (chnp.equals("Vertical 6x")) {
            new vv6x().execute();
        }

        if (chnp.equals("Vertical 8x")) {
            new vv8x().execute();
        }
    }

    void pon(Canvas c, Bitmap foto, double min_x, double min_y, double max_x, double max_y, String name, Paint p ) {
        double max_texto, max_foto, max_img;
        double mitadtexto, xx,yy, xxi,yyi,xxf,yyf;
        max_texto=3*p.getTextSize();
        max_foto=(max_x-min_x);
        max_img=max_y-min_y-max_texto;
        String[] nombrefoto=eliminapath(name).replace(".jpg","").replace(".jpeg","").replace(".JPG","").replace(".JPEG","").split(" ");

        double vs2=p.getTextSize()*1.1;
        double h1 = foto.getHeight(); // guardamos alto foto
        double a1 = foto.getWidth(); // guardamos ancho foto
        double rel1, rel2;
        rel1 = h1*1.0/a1; // calculamos relacion original
        rel2 = max_img/max_foto; // calculamos relacion final
        if (rel1 > rel2) { // verificamos comparativa de relaciones originales
            xxi = a1*max_img/h1;
            yyi = max_img;
        } else {
            yyi = h1*max_foto/a1;
            xxi = max_foto;
        }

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
                if (esfoto(files[i])) {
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

            int b=0;
            int fin=informe.size();
            for (int i = 0; i < informe.size(); i++) {
                b++;
                porcien=i*1.0/informe.size();

                mypage = myPdfDocument.startPage(mypageinfo);
                canvas = mypage.getCanvas();

                if (fondo!=null) {
                     canvas.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);
                }

                p =inipaint();
                p.setTextSize(14f);

                img=BitmapFactory.decodeFile(informe.get(i));

                if (img.getWidth()>img.getHeight()) max_img=anchorum;
                else max_img=(int)(anchorum*1.0*img.getHeight()/img.getWidth());

                double f1 = Math.min(img.getWidth(), max_img);
                double f2 = img.getHeight()*1.0;
                f2 = f2*f1;
                double f3= img.getWidth();
                f2 /= f3;
                foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                min_x=margenizquierdo*PUNTOS_CENTIMETRO;
                min_y=margensuperior*PUNTOS_CENTIMETRO;

                max_x=pagancho*1.0-(margenderecho*PUNTOS_CENTIMETRO);
                max_y=pagalto*1.0-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO;

                // aqui se colocan los objetos en la hoja del pdf
                pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i), p);

                // aqui se pone el footer de la pagina
                String bb= b+" / " + fin;
                min_x=pagancho/2;
                min_y=pagalto-(margeninferior*PUNTOS_CENTIMETRO)-p.getTextSize();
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
                if (esfoto(files[i])) {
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

                img=BitmapFactory.decodeFile(informe.get(i));

                if (img.getWidth()>img.getHeight()) max_img=anchorum/2;
                else max_img=(int)(anchorum*1.0/2*img.getHeight()/img.getWidth());

                double f1 = Math.min(img.getWidth(), max_img);
                double f2 = img.getHeight()*1.0;
                f2 = f2*f1;
                double f3= img.getWidth();
                f2 /= f3;
                foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);


                min_x=margenizquierdo*PUNTOS_CENTIMETRO;
                min_y=margensuperior*PUNTOS_CENTIMETRO;

                max_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2;
                max_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-PUNTOS_CENTIMETRO;

                // aqui se colocan los objetos en la hoja del pdf
                pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i), p);

                if (!informe.get(i+1).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+1));

                    if (img.getWidth()>img.getHeight()) max_img=anchorum/2;
                    else max_img=(int)(anchorum*1.0/2*img.getHeight()/img.getWidth());

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                    min_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2;
                    min_y=margensuperior*PUNTOS_CENTIMETRO;

                    max_x=pagancho*1.0-(margenderecho*PUNTOS_CENTIMETRO);
                    max_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-PUNTOS_CENTIMETRO;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+1), p);

                }

                if (!informe.get(i+2).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+2));

                    if (img.getWidth()>img.getHeight()) max_img=anchorum/2;
                    else max_img=(int)((anchorum*1.0/2*img.getHeight()/img.getWidth()));

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);


                    min_x=margenizquierdo*PUNTOS_CENTIMETRO;
                    min_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2;

                    max_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2;
                    max_y=pagalto* 1.0-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+2), p);

                }
                if (!informe.get(i+3).equals("0")) {
                    img=BitmapFactory.decodeFile(informe.get(i+3));

                    if (img.getWidth()>img.getHeight()) max_img=anchorum/2;
                    else max_img=(int)((anchorum*1.0/2*img.getHeight()/img.getWidth()));

                    f1 = Math.min(img.getWidth(), max_img);
                    f2 = img.getHeight()*1.0;
                    f2 = f2*f1;
                    f3= img.getWidth();
                    f2 /= f3;

                    foto = Bitmap.createScaledBitmap(img,(int)f1,(int)f2,true);

                    min_x=(pagancho*0.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2;
                    min_y=(pagalto*0.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2;

                    max_x=pagancho*1.0-(margenderecho*PUNTOS_CENTIMETRO);
                    max_y=pagalto* 1.0-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO;
                    pon(canvas, foto, min_x, min_y, max_x, max_y, informe.get(i+3), p);

                }

                // aqui se pone el footer de la pagina
                String bb= b+" / " + fin;
                min_x=pagancho/2;
                min_y=pagalto-(margeninferior*PUNTOS_CENTIMETRO)-p.getTextSize();
                min_x-=25;
                canvas.drawText(bb, (int)min_x, (int)min_y , p);
                myPdfDocument.finishPage(mypage);
            }

        }

        guardapdf(myPdfDocument,name);

    }


    void informeh6x(){
        String hf="h6x";
        PdfDocument documento = new PdfDocument();
        String coment = "";
        if (fondo==null){
            pagalto=595;
            pagancho=841;
        }
        //formato de espacios
        int espciox = (int)(((pagancho-(margenderecho*PUNTOS_CENTIMETRO))-(margenizquierdo*PUNTOS_CENTIMETRO))/3);
        int espacioy = (int)(((pagalto-(margensuperior*PUNTOS_CENTIMETRO))-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO)/2);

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
                if (esfoto(archivos[vuelta])) {
                    lista.add(archivos[vuelta].getAbsolutePath());
                }
            }
            if (ascendente){
                Collections.sort(lista);
            }else{
                Collections.sort(lista);
                Collections.reverse(lista);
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
            if (lista.size() % 6 != 0) {
                lista.add("0");
            }
            int maxpag=lista.size()/6;
            for (int inicio=0; inicio<lista.size();inicio=inicio+6){//guarda pagina doc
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
                mipincel.setTextSize(8);
                int ww=0;
                Bitmap cuadro=BitmapFactory.decodeFile(lista.get(inicio));
                if (cuadro.getWidth()>cuadro.getHeight()){
                    ww=(int)(anchorum*0.333333);
                }else {
                    ww=(int)( anchorum*0.333333*cuadro.getHeight()/cuadro.getWidth() );
                }
                cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                pon(canvas,cuadro,margenizquierdo*PUNTOS_CENTIMETRO+7,margensuperior*PUNTOS_CENTIMETRO+7,margenizquierdo*PUNTOS_CENTIMETRO+espciox-7,margensuperior*PUNTOS_CENTIMETRO+espacioy-7,lista.get(inicio),mipincel);
                //segundo
                if (!lista.get(inicio+1).equals("0")) {
                    cuadro = BitmapFactory.decodeFile(lista.get(inicio + 1));
                    if (cuadro.getWidth() > cuadro.getHeight()) {
                        ww = (int) (anchorum * 0.333333);
                    } else {
                        ww = (int) (anchorum * 0.333333 * cuadro.getHeight() / cuadro.getWidth());
                    }
                    cuadro = Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int) (1.0 * Math.min(cuadro.getWidth(), ww) * cuadro.getHeight() / cuadro.getWidth()), true);
                    pon(canvas, cuadro, margenizquierdo * PUNTOS_CENTIMETRO + espciox + 7, margensuperior * PUNTOS_CENTIMETRO + 7, margenizquierdo * PUNTOS_CENTIMETRO + espciox * 2 - 7, margensuperior * PUNTOS_CENTIMETRO + espacioy - 7, lista.get(inicio + 1), mipincel);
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
                    pon(canvas, cuadro, margenizquierdo * PUNTOS_CENTIMETRO + 2 * espciox + 7, margensuperior * PUNTOS_CENTIMETRO + 7, margenizquierdo * PUNTOS_CENTIMETRO + espciox * 3 - 7, margensuperior * PUNTOS_CENTIMETRO + espacioy - 7, lista.get(inicio + 2), mipincel);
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
                    pon(canvas,cuadro,margenizquierdo*PUNTOS_CENTIMETRO+7,margensuperior*PUNTOS_CENTIMETRO+espacioy+7,margenizquierdo*PUNTOS_CENTIMETRO+espciox-7,margensuperior*PUNTOS_CENTIMETRO+espacioy*2-7,lista.get(inicio+3),mipincel);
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
                    pon(canvas,cuadro,margenizquierdo*PUNTOS_CENTIMETRO+espciox+7,margensuperior*PUNTOS_CENTIMETRO+espacioy+7,margenizquierdo*PUNTOS_CENTIMETRO+espciox*2-7,margensuperior*PUNTOS_CENTIMETRO+espacioy*2-7,lista.get(inicio+4),mipincel);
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
                    pon(canvas,cuadro,margenizquierdo*PUNTOS_CENTIMETRO+2*espciox+7,margensuperior*PUNTOS_CENTIMETRO+espacioy+7,margenizquierdo*PUNTOS_CENTIMETRO+espciox*3-7,margensuperior*PUNTOS_CENTIMETRO+espacioy*2-7,lista.get(inicio+5),mipincel);
                }

                coment=npag+" / "+maxpag;
                canvas.drawText(coment, (pagancho/2)-25,(int)(pagalto-(margeninferior*PUNTOS_CENTIMETRO)-(mipincel).getTextSize()), mipincel);

                // finalizamos la página
                documento.finishPage(pagina);
            }
            guardapdf(documento,hf);
        }
    }

    //informe de 2 fotos por página vertical
    void informev2x(){
        String hf="v2x";
        PdfDocument documento = new PdfDocument();
        String coment = "";
        if (fondo==null){
            pagalto=841;
            pagancho=595;
        }
        //formato de espacios
        int espciox = (int)((pagancho-(margenderecho*PUNTOS_CENTIMETRO))-(margenizquierdo*PUNTOS_CENTIMETRO));
        int espacioy = (int)(((pagalto-(margensuperior*PUNTOS_CENTIMETRO))-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO)/2);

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
                if (esfoto(archivos[vuelta])) {
                    lista.add(archivos[vuelta].getAbsolutePath());
                }
            }
            if (ascendente) {
                Collections.sort(lista);
            } else {
                Collections.sort(lista);
                Collections.reverse(lista);
            }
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
                    ww=(int)(anchorum*0.75);
                }else {
                    ww=(int)( anchorum*0.75*cuadro.getHeight()/cuadro.getWidth() );
                }
                cuadro=Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int)(1.0*Math.min(cuadro.getWidth(), ww)*cuadro.getHeight()/cuadro.getWidth()), true);
                pon(canvas,cuadro,margenizquierdo*PUNTOS_CENTIMETRO+14,margensuperior*PUNTOS_CENTIMETRO+14,margenizquierdo*PUNTOS_CENTIMETRO+espciox-14,margensuperior*PUNTOS_CENTIMETRO+espacioy-14,lista.get(inicio),mipincel);
                //segundo
                if (!lista.get(inicio+1).equals("0")) {
                    cuadro = BitmapFactory.decodeFile(lista.get(inicio + 1));
                    if (cuadro.getWidth() > cuadro.getHeight()) {
                        ww = (int) (anchorum * 0.75);
                    } else {
                        ww = (int) (anchorum * 0.75 * cuadro.getHeight() / cuadro.getWidth());
                    }
                    cuadro = Bitmap.createScaledBitmap(cuadro, Math.min(cuadro.getWidth(), ww), (int) (1.0 * Math.min(cuadro.getWidth(), ww) * cuadro.getHeight() / cuadro.getWidth()), true);
                    pon(canvas, cuadro, margenizquierdo * PUNTOS_CENTIMETRO  + 14, margensuperior * PUNTOS_CENTIMETRO + espacioy + 14, margenizquierdo * PUNTOS_CENTIMETRO + espciox - 14, margensuperior * PUNTOS_CENTIMETRO + espacioy*2  - 14, lista.get(inicio + 1), mipincel);
                }

                coment=npag+" / "+maxpag;
                canvas.drawText(coment, (pagancho/2)-25,(int)(pagalto-(margeninferior*PUNTOS_CENTIMETRO)), mipincel);

                // finalizamos la página
                documento.finishPage(pagina);
            }
            guardapdf(documento,hf);
        }
    }

    private static final double PUNTOS_CENTIMETRO = 28.4;


    void informev6x()
    {
        PdfDocument pdfDocument = new PdfDocument();
        if(fondo==null)
        {
            pagancho = 595;
            pagalto = 841;
        }
        PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

        File archivo[] = new File(directorio).listFiles();
        List<String> fotos = new ArrayList<>();
        fotos.clear();
        if(archivo==null)
            return;
        if(archivo.length<1)
            return;

        Canvas canvaspdf;
        for (int x = 0; x < archivo.length; x++) if (esfoto(archivo[x])) fotos.add(archivo[x].getAbsolutePath());

        if(ascendente)Collections.sort(fotos);
        else
        {
            Collections.sort(fotos);
            Collections.reverse(fotos);
        }
        // rellena con "0" hasta un múltiplo de 6 (seis fotos por página)
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        if(fotos.size()%6!=0)fotos.add("0");
        int paginas = fotos.size()/6;
        PdfDocument.Page pagina;

        int cuenta = 0;

        Bitmap imagen;

        int ancho = (int)((pagancho - (margenderecho*PUNTOS_CENTIMETRO) - (margenizquierdo*PUNTOS_CENTIMETRO))/2);
        int altura = (int)((pagalto - (margensuperior*PUNTOS_CENTIMETRO) - (margeninferior*PUNTOS_CENTIMETRO) - PUNTOS_CENTIMETRO)/3);
        int adentro = 7;

        for(int x=0; x<fotos.size(); x+=6)
        {
            cuenta++;
            porcien = (double)x * 1 / (double)fotos.size();
            pagina = pdfDocument.startPage(myPageInfo);
            canvaspdf = pagina.getCanvas();

            if(fondo!=null)canvaspdf.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);

            Paint paint = inipaint();
            paint.setTextSize(8);

            imagen = BitmapFactory.decodeFile(fotos.get(x));

            int maxhieght;
            if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
            else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

            int an = Math.min(imagen.getWidth(), maxhieght);
            int al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
            imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
            pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura - adentro, fotos.get(x), paint);

            if (!fotos.get(x + 1).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 1));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura - adentro, fotos.get(x + 1), paint);
            }

            if (!fotos.get(x + 2).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 2));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) - adentro, fotos.get(x + 2), paint);
            }

            if (!fotos.get(x + 3).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 3));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + altura + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) - adentro, fotos.get(x + 3), paint);
            }

            if (!fotos.get(x + 4).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 4));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 3) - adentro, fotos.get(x + 4), paint);
            }

            if (!fotos.get(x + 5).equals("0"))
            {
                imagen = BitmapFactory.decodeFile(fotos.get(x + 5));

                if (imagen.getWidth() > imagen.getHeight()) maxhieght = (int) (anchorum * 0.333333);
                else maxhieght = (int) (anchorum * 0.333333 * (double) imagen.getHeight() / (double) imagen.getWidth());

                an = Math.min(imagen.getWidth(), maxhieght);
                al = (int) (an * (double) imagen.getHeight() / (double) imagen.getWidth());
                imagen = Bitmap.createScaledBitmap(imagen, an, al, true);
                pon(canvaspdf, imagen, (margenizquierdo*PUNTOS_CENTIMETRO) + ancho + adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 2) + adentro, (margenizquierdo*PUNTOS_CENTIMETRO) + (ancho * 2) - adentro, (margensuperior*PUNTOS_CENTIMETRO) + (altura * 3) - adentro, fotos.get(x + 5), paint);
            }

            String numeroPagina = cuenta + " / " + paginas;

            canvaspdf.drawText(numeroPagina, (pagancho/2)-25, (int)(pagalto - (margeninferior*PUNTOS_CENTIMETRO)), paint);

            pdfDocument.finishPage(pagina);
        }

        guardapdf( pdfDocument, "v6x");
    }


    void informev8x() {
        PdfDocument document = new PdfDocument();
        if (fondo==null) {
            pagalto=841;
            pagancho=595;
        }
        PdfDocument.PageInfo pageInfo = new  PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
        Canvas canvas;
        Paint paint;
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
                if (esfoto(files[i])) {
                    fotos.add(files[i].getAbsolutePath());
                }
            }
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
            int coladas = (int) ((pagancho-margenderecho*PUNTOS_CENTIMETRO-margenizquierdo*PUNTOS_CENTIMETRO)/2);
            int filadas = (int) ((pagalto-margensuperior*PUNTOS_CENTIMETRO-margeninferior*PUNTOS_CENTIMETRO-PUNTOS_CENTIMETRO)/4);
            int pn=0;
            int foto=0;
            while (foto< fotos.size()) {
                pn++;
                porcien=foto*1.0/fotos.size();
                PdfDocument.Page page = document.startPage(pageInfo);
                canvas = page.getCanvas();
                if (fondo!=null) {
                    Rect rect = new Rect(0, 0, pagancho, pagalto);
                    canvas.drawBitmap(fondo, null, rect, null);
                }

                paint=inipaint();
                paint.setTextSize(8);

                image=BitmapFactory.decodeFile(fotos.get(foto));
                int nuevoancho,nuevoalto;
                if (image.getWidth()>image.getHeight()) {
                    nuevoancho=(int) (anchorum*0.27);
                } else {
                    nuevoancho= (int)(anchorum*0.27*image.getHeight()/image.getWidth());
                }
                nuevoancho=Math.min(image.getWidth(), nuevoancho);
                nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                Bitmap nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+5,margensuperior*PUNTOS_CENTIMETRO+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas-5,margensuperior*PUNTOS_CENTIMETRO+filadas-5,fotos.get(foto),paint);
                int recuadro=1;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+coladas+5,margensuperior*PUNTOS_CENTIMETRO+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas*2-5,margensuperior*PUNTOS_CENTIMETRO+filadas-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=2;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+5,margensuperior*PUNTOS_CENTIMETRO+filadas+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas-5,margensuperior*PUNTOS_CENTIMETRO+filadas*2-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=3;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+coladas+5,margensuperior*PUNTOS_CENTIMETRO+filadas+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas*2-5,margensuperior*PUNTOS_CENTIMETRO+filadas*2-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=4;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+5,margensuperior*PUNTOS_CENTIMETRO+filadas*2+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas-5,margensuperior*PUNTOS_CENTIMETRO+filadas*3-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=5;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+coladas+5,margensuperior*PUNTOS_CENTIMETRO+filadas*2+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas*2-5,margensuperior*PUNTOS_CENTIMETRO+filadas*3-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=6;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+5,margensuperior*PUNTOS_CENTIMETRO+filadas*3+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas-5,margensuperior*PUNTOS_CENTIMETRO+filadas*4-5,fotos.get(foto+recuadro),paint);
                }
                recuadro=7;
                if (!fotos.get(foto+recuadro).equals("0")) {
                    image=BitmapFactory.decodeFile(fotos.get(foto+recuadro));
                    if (image.getWidth()>image.getHeight()) {
                        nuevoancho=(int) (anchorum*0.27);
                    } else {
                        nuevoancho=(int)(anchorum*0.27*image.getHeight()/image.getWidth());
                    }
                    nuevoancho=Math.min(image.getWidth(), nuevoancho);
                    nuevoalto=(int) ((double) nuevoancho*image.getHeight()/image.getWidth());
                    nImage=Bitmap.createScaledBitmap(image,nuevoancho,nuevoalto,true);
                    pon(canvas,nImage,margenizquierdo*PUNTOS_CENTIMETRO+coladas+5,margensuperior*PUNTOS_CENTIMETRO+filadas*3+5,margenizquierdo*PUNTOS_CENTIMETRO+coladas*2-5,margensuperior*PUNTOS_CENTIMETRO+filadas*4-5,fotos.get(foto+recuadro),paint);
                }
                String nombrenuevo=pn + " / " + paginas;
                canvas.drawText(nombrenuevo,pagancho/2-25,(int) (pagalto-margeninferior*PUNTOS_CENTIMETRO),paint);
                foto=foto+recuadro+1;
                document.finishPage(page);
            }
            guardapdf(document,"v8x");
        }
    }

    boolean guardapdf(PdfDocument document,String nombre) {
        File archivo=new File(directorio + "/inf_"+nombre+".pdf");
        boolean guardado = false;
        try {
            FileOutputStream fos = new FileOutputStream(archivo);
            document.writeTo(fos);
            fos.flush();
            fos.close();
            guardado = true;
        } catch (Exception e) {
            // The tasks save from their worker thread, so the message goes through the UI thread.
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), lidioma[idioma][54] + archivo.getPath(), Toast.LENGTH_LONG).show());
        } catch (OutOfMemoryError e) {
            CharSequence text = "Out of memory";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), text, duration);
            toast.show();
        }
        document.close();
        return guardado;
    }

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
                anchorum=(int)(cuantoes(cualkiere));
                chan=Integer.toString(anchorum) + lidioma[idioma][8];
                TextView blanco = (TextView) findViewById(R.id.eancho);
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
                margensuperior=cuantoes(cualkiere);
                muestra();
                TextView blanco = (TextView) findViewById(R.id.msup);
                blanco.setText(for00.format(margensuperior));
            }
        });
        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        alert.show();
    }


    //Cambiar el margen inferior
    public void ninf(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][32]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margeninferior));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margeninferior = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.minf);
                tvxx.setText(for00.format(margeninferior));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.show();

    }

    //Cambiar el margen izquierdo
    public void nizq(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][33]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margenizquierdo));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margenizquierdo = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.mdch);
                tvxx.setText(for00.format(margenizquierdo));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.show();

    }

    //Cambiar el margen derecho
    public void nder(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(lidioma[idioma][34]);

        final EditText mamon = new EditText(this);
        mamon.setText(for00.format(margenderecho));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                margenderecho = cuantoes(cuanskerion);
                muestra();
                TextView tvxx = (TextView)findViewById(R.id.mizq);
                tvxx.setText(for00.format(margenderecho));
            }
        });

        alert.setNegativeButton(lidioma[idioma][30], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alert.show();

    }

    //Elige el ancho
    public void informe3() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Elija ancho");

        final EditText mamon = new EditText(this);
        mamon.setText(Integer.toString(anchorum));

        mamon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        alert.setView(mamon);

        alert.setCancelable(false);

        alert.setPositiveButton(lidioma[idioma][28], new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String cuanskerion = mamon.getText().toString();
                anchorum = (int) cuantoes(cuanskerion);
                Toast.makeText(getApplicationContext(), "Ten paciencia", Toast.LENGTH_LONG).show();

                Timer timer2 = new Timer();
                timer2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                informe2();
                            }
                        });
                    }
                }, 500);

            }
        });

        alert.show();

    }

    //Genera los PDF con las fotos. MUY IMPORTANTE
    public void informe2() {
        PdfDocument document = new PdfDocument();
        int pageNumber = 1;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 841, pageNumber).create();

        Spinner spinner = (Spinner) findViewById(R.id.spinner);

        Paint paint = new Paint();

        Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.fomento);

        File f = new File(directorio);        //aquí están las fotos
        File[] files = f.listFiles();

        List<String> items = new ArrayList<String>();

        items.clear();

    //Test de directorio vacío, para ahorrar memoria y tiempo

    if (files == null || files.length < 1) {
    } else {

    	//Cargo las fotos

      for (int i = 0; i < files.length; i++) {
          if (esfoto(files[i])) {
              items.add(files[i].getAbsolutePath());
          }
      }

      if (ascendente) {
          Collections.sort(items);
      } else {
      	//Esto para que ordene descendente
          Collections.sort(items);
          Collections.reverse(items);
      }

      //Relleno con ceros para tener siempre imágenes en pares, para poder poner dos
      //por página

      if (items.size() % 2 == 1) {
      	items.add("0");
      }

      int nabsoluto = items.size() / 2;
      int npag = 0;        //Número de página
      double scale = 1.0;

      for (int i = 0; i < items.size(); i += 2) {	//De dos en dos porque son dos fotos por página

          npag++;

        //Relleno los encabezados...
          PdfDocument.Page page = document.startPage(pageInfo);
          Canvas canvas = page.getCanvas();
          paint = new Paint();

          paint.setColor(Color.BLACK);
          paint.setTextSize((float) 14.0);
          paint.setStrokeWidth(1);
          Typeface t = Typeface.create("Arial", 0);
          paint.setTypeface(t);
          paint.setStyle(Paint.Style.FILL);

          canvas.drawBitmap(bitmap2, null, new Rect(50, 40, 150, 80), null);
          canvas.drawBitmap(bitmap, null, new Rect(450, 55, 550, 80), null);

          canvas.drawLine(50, 90, 550, 90, paint);

        //Leo las fotos y escalo
          Bitmap photo = BitmapFactory.decodeFile(items.get(i));

          // The photo is resampled to at most anchorum pixels wide before being drawn, so anchorum
          // only limits the bitmap's resolution; the printed size is the box below, at most 375
          // points wide. For a 4000x3000 photo with anchorum 1000, an1 = 1000, ah = 750, and the
          // printed height (alto) is 3000*375/4000 = 281.
          scale=Math.min(photo.getWidth(), anchorum);

          int an1=(int)scale;
          // ah keeps the photo's aspect ratio at width an1. alto, on the next line, is the height
          // on the page for a width of 375 points, and the top half's vertical positions are
          // taken from it.
          int ah=(int)(photo.getHeight()*scale/photo.getWidth());
          //Alto de la foto en la página, con 375 de ancho
          int alto=(int)(photo.getHeight()*375.0/photo.getWidth());
          // A photo more than 310 points high at that width (a portrait or square one) is drawn
          // 310 high and narrower, so that it and its caption stay in the top half.
          int ancho=375;
          if (alto > 310) { ancho = 375 * 310 / alto; alto = 310; }

          photo = Bitmap.createScaledBitmap(photo, an1, ah, true);

          // The box is at most 375 points wide, from x 100 to 475, centred on x 287, and starts at
          // y 110, below the header rule at y 90.
          canvas.drawBitmap(photo, null, new Rect(287 - ancho / 2, 110, 287 + ancho / 2, alto + 110), null);

        //Pongo el nombre de la foto debajo
          String texto = eliminapath(items.get(i)).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
          canvas.drawText(texto, 287 - anchof(texto, paint) / 2, alto + 130, paint);

        //Lo mismo pero en abajo
          if (!items.get(i + 1).equals("0")) {
            //hay segunda foto, no es el último par...

              Bitmap photo2 = BitmapFactory.decodeFile(items.get(i + 1));

              // The second photo is resampled to the first photo's width (an1, taken from scale)
              // with its own aspect ratio. Its box below, from y 460, is sized like the first
              // one's, from its own shape.
              int ah2=(int)(scale*photo2.getHeight()/photo2.getWidth());
              int alto2=(int)(photo2.getHeight()*375.0/photo2.getWidth());
              int ancho2=375;
              if (alto2 > 310) { ancho2 = 375 * 310 / alto2; alto2 = 310; }

              photo2 = Bitmap.createScaledBitmap(photo2, an1, ah2, true);

              canvas.drawBitmap(photo2, null, new Rect(287 - ancho2 / 2, 460, 287 + ancho2 / 2, alto2 + 460), null);

              //Ponemos el nombre de esa foto en la mitad de abajo de la hoja
              String texto2 = eliminapath(items.get(i + 1)).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
              canvas.drawText(texto2, 287 - anchof(texto2, paint) / 2, alto2 + 480, paint);

          }

        //Escribo el número de página
          String paginota=npag+" de "+nabsoluto;
          canvas.drawText(paginota, 250, 820, paint);

        //Cierro la página
          document.finishPage(page);

      }

    //La escribo en el directorio
      File file = new File(directorio + "/informe.pdf");

      try {
          // A write failure is told, and then no viewer is launched.
          FileOutputStream fos = new FileOutputStream(file);
          document.writeTo(fos);
          fos.close();
          document.close();

          Toast.makeText(getApplicationContext(), directorio + "/informe.pdf", Toast.LENGTH_LONG).show();
      } catch (Exception e) {
          Toast.makeText(getApplicationContext(), lidioma[idioma][54] + file.getPath(), Toast.LENGTH_LONG).show();
          return;
      }

      //Lo abrimos con la app de PDF que haya

      Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);

      Intent target = new Intent(Intent.ACTION_VIEW);
      target.setDataAndType(uri, "application/pdf");
      target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      try {
          startActivity(target);
      } catch (ActivityNotFoundException e) {
          Toast.makeText(getApplicationContext(), "No tienes disponible una app para ver PDFs", Toast.LENGTH_LONG).show();
      }

  }

}

    //Ancho del texto en píxeles
    int anchof(String cadena, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(cadena, 0, cadena.length(), bounds);
        return bounds.width();
    }

    void abre() {
    //Esto p escalar y que cargue antes
    	
        Bitmap photo = BitmapFactory.decodeFile(archivo);

        int ah = (int) (photo.getHeight() * 500.0 / photo.getWidth());
        photo = Bitmap.createScaledBitmap(photo, 250, ah, true);
    }

    void muestra() {

        if (items3.size() > 0) {
            chnp = items3.get(espino3.getSelectedItemPosition());
        } else {
            chnp = lidioma[idioma][25];

        }

        if (ascendente) {
            chor = lidioma[idioma][3];
        } else {
            chor = lidioma[idioma][35];
        }

        if (numeroarchivos > 0) {
            ((Button) findViewById(R.id.button)).setVisibility(View.VISIBLE);
        } else {
            ((Button) findViewById(R.id.button)).setVisibility(View.INVISIBLE);
        }

        chdir = lidioma[idioma][5] + directorio.replace(eliminapath(directorio), "");
        chan = Integer.toString(anchorum) + lidioma[idioma][8];

        if (haypantilla) {
                chpla = lidioma[idioma][6] + eliminapath(archivob) + " (" + lidioma[idioma][42] + ")";
        } else {
                chpla = lidioma[idioma][2];
        }

        TextView tv = (TextView) findViewById(R.id.muestratexto);
        tv.setText(chdir + lidioma[idioma][37] + numeroarchivos +
                lidioma[idioma][36] + chor + "\n" +
                chpla + "\n" +
                chan + "\n" + chnp);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
        guardar();
    }
    //Este metodo coge todos los jpg y las carpetas del directorio de trabajo, sea el que sea.
    public void llenaespino(String camino) {

        if (camino.equals("/")) {
            return;
        }

        Pila.clear();

        File f = new File(camino);
        boolean todook = false;
        File[] files = f.listFiles();

        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();

        if (files == null || files.length < 1) {
        } else {
                todook = true;
        }

        if (todook) {

            fileList.clear();
            sfileList.clear();

            numeroarchivos = 0;
            String archivo3 = "";
            for (int i = 0; i < files.length; i++) {

                //Descarto los ocultos (empiezan por punto)

                archivo3 = ((files[i].getAbsolutePath()));
                if (!(eliminapath(archivo3)).substring(0, 1).equals(".")) {
                        if (files[i].isDirectory()) {
                            sfileList.add("DIR: " + files[i].getAbsolutePath());
                        } else if (esfoto(files[i])) {
                                numeroarchivos++;
                                sfileList.add("FIL: " + files[i].getAbsolutePath());
                        }
                }
            }

            //Esto para que lo ordene ascendente
            Collections.sort(sfileList);

            String arriba = camino.replace("/" + eliminapath(camino), "");

            if (arriba.equals("")) {arriba = "/";}

            social_networks_icons.add(new SocialNetwork((camino), R.drawable.ball));
            social_networks_icons.add(new SocialNetwork((arriba), R.drawable.directory_up));

            for (int i = 0; i < sfileList.size(); i++) {

                if (sfileList.get(i).contains("DIR:")) {
                        social_networks_icons.add(new SocialNetwork(eliminapath(sfileList.get(i)), R.drawable.directory_icon));
                } else {
                        social_networks_icons.add(new SocialNetwork(eliminapath(sfileList.get(i)), R.drawable.foto));
                }

            }

            sfileList.add(0, "DIR: " + camino);
            sfileList.add(1, "DIR: " + arriba);

            SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);
            espino.setAdapter(adapter);
            espino.setSelection(0);

        } else {

            // On an empty or unreadable folder, an existing listing is kept and only a toast is
            // shown. With no listing yet, browsing restarts from the external storage root, unless
            // that root is the folder that listed nothing.
            if (sfileList.size() > 1) {
                Toast.makeText(Inicio.this, lidioma[idioma][38], Toast.LENGTH_SHORT).show();
            } else if (!camino.equals(android.os.Environment.getExternalStorageDirectory().getPath())) {
                archivo = android.os.Environment.getExternalStorageDirectory().getPath();
                archivo2 = archivo;

                llenaespino(archivo);
                espino.setSelection(0);
            }

        }

    }

    public void llenaespino3() {
        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();
        social_networks_icons.clear();
        social_networks_icons.clear();

        items3.clear();

        if (fondo == null){	//si no hay...

            social_networks_icons.add(new SocialNetwork("Horizontal 9x", R.drawable.h9));
            social_networks_icons.add(new SocialNetwork("Horizontal 6x", R.drawable.h6));
            social_networks_icons.add(new SocialNetwork("Horizontal 4x", R.drawable.h4));
            social_networks_icons.add(new SocialNetwork("Horizontal 1x", R.drawable.h1));
            social_networks_icons.add(new SocialNetwork("Vertical 8x", R.drawable.v8));
            social_networks_icons.add(new SocialNetwork("Vertical 6x", R.drawable.v6));
            social_networks_icons.add(new SocialNetwork("Vertical 2x", R.drawable.v2));
            items3.add("Horizontal 9x");
            items3.add("Horizontal 6x");
            items3.add("Horizontal 4x");
            items3.add("Horizontal 1x");
            items3.add("Vertical 8x");
            items3.add("Vertical 6x");
            items3.add("Vertical 2x");

        } else {

            if (fondo.getWidth()>fondo.getHeight()) {

                social_networks_icons.add(new SocialNetwork("Horizontal 9x", R.drawable.h9));
                social_networks_icons.add(new SocialNetwork("Horizontal 6x", R.drawable.h6));
                social_networks_icons.add(new SocialNetwork("Horizontal 4x", R.drawable.h4));
                social_networks_icons.add(new SocialNetwork("Horizontal 1x", R.drawable.h1));
                items3.add("Horizontal 9x");
                items3.add("Horizontal 6x");
                items3.add("Horizontal 4x");
                items3.add("Horizontal 1x");

            } else {

                social_networks_icons.add(new SocialNetwork("Vertical 8x", R.drawable.v8));
                social_networks_icons.add(new SocialNetwork("Vertical 6x", R.drawable.v6));
                social_networks_icons.add(new SocialNetwork("Vertical 2x", R.drawable.v2));
                items3.add("Vertical 8x");
                items3.add("Vertical 6x");
                items3.add("Vertical 2x");

            }

        }

        SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);

        espino3.setAdapter(adapter);
        espino3.setSelection(0);

    }

    public void llenaespino2(String camino) {

        if (camino.equals("/")) {
                return;
        }

        Pila2.clear();

        File f = new File(camino);
        boolean todook = false;
        File[] files = f.listFiles();

        List<SocialNetwork> social_networks_icons = new ArrayList<SocialNetwork>();

        if (files == null || files.length < 1) {
        } else {
            todook = true;
        }

        if (todook) {
                fileList2.clear();
                sfileList2.clear();
                String archivo3 = "";
        		for (int i = 0; i < files.length; i++) {

                    //Descarto los ocultos (empiezan por punto)

                    archivo3 = ((files[i].getAbsolutePath()));
                    if (!(eliminapath(archivo3)).substring(0, 1).equals(".")) {
                            if (files[i].isDirectory()) {
                                sfileList2.add("DIR: " + files[i].getAbsolutePath());
                            } else if (files[i].getAbsolutePath().contains(".pdf") || files[i].getAbsolutePath().contains(".PDF")) {
                                sfileList2.add("FIL: " + files[i].getAbsolutePath());
                            }
                    }
                }

                //Esto para que lo ordene ascendente
                Collections.sort(sfileList2);

                String arriba = camino.replace("/" + eliminapath(camino), "");

        if (arriba.equals("")) {
            arriba = "/";
        }

        social_networks_icons.add(new SocialNetwork((camino), R.drawable.ball));
        social_networks_icons.add(new SocialNetwork((arriba), R.drawable.directory_up));

        for (int i = 0; i < ((sfileList2).size()); i++) {

        if (sfileList2.get(i).contains("DIR:")) {
            social_networks_icons.add(new SocialNetwork(eliminapath((sfileList2.get(i))), R.drawable.directory_icon));
        } else {
            social_networks_icons.add(new SocialNetwork(eliminapath((sfileList2.get(i))), R.drawable.fota));
        }

        }

        sfileList2.add(0, "DIR: " + camino);
        sfileList2.add(1, "DIR: " + arriba);

        SocialNetworkSpinnerAdapter adapter = new SocialNetworkSpinnerAdapter(Inicio.this, social_networks_icons);
        espino2.setAdapter(adapter);
        espino2.setSelection(0);

        } else {

            if (sfileList2.size() > 1) {
                Toast.makeText(Inicio.this, lidioma[idioma][38], Toast.LENGTH_SHORT).show();
            } else if (!camino.equals(android.os.Environment.getExternalStorageDirectory().getPath())) {
                archivob = android.os.Environment.getExternalStorageDirectory().getPath();
                archivo2b = archivob;

                llenaespino2(archivob);
                espino2.setSelection(0);

        }

    }

}

    //Con esto tenemos el nombre del fichero sin camino, a secas
    String eliminapath(String camino) {
        camino = camino.replace("FIL: ", "").replace("DIR: ", "");

        String[] parts = camino.split("/");

        if (parts.length > 0) {
            camino = parts[parts.length - 1];
        }

        return camino;
    }

    // A photo is a file, not a folder, whose own name holds jpg, JPG, jpeg or JPEG and that reads
    // as an image; anything else would decode to null in the reports.
    boolean esfoto(File f) {
        String n = f.getName();
        if (!f.isFile() || !(n.contains("jpg") || n.contains("JPG") || n.contains("jpeg") || n.contains("JPEG"))) return false;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), o);
        return o.outWidth > 0;
    }

    //Dibuja el fondo, sea el que sea
    void fondeches(Canvas canvas) {
            //Fondo completo
    if (entero) {
            canvas.drawBitmap(fondo, null, new Rect(0, 0, pagancho, pagalto), null);
        } else {
        //Fondo por partes... (Según los márgenes...)
        //El superior
        Bitmap superi = Bitmap.createBitmap(fondo, 0, 0, fondo.getWidth(), (int) ((fondo.getHeight() * PUNTOS_CENTIMETRO * margensuperior) / (double) pagalto));
        canvas.drawBitmap(superi, null, new Rect(0, 0, pagancho, (int) (PUNTOS_CENTIMETRO * margensuperior)), null);
        //El inferior
        Bitmap infe = Bitmap.createBitmap(fondo, 0, (int) (fondo.getHeight() - (fondo.getHeight() * PUNTOS_CENTIMETRO * margeninferior) / (double) pagalto), fondo.getWidth(), (int) ((fondo.getHeight() * PUNTOS_CENTIMETRO * margeninferior) / (double) pagalto));
        canvas.drawBitmap(infe, null, new Rect(0, (int) (pagalto - PUNTOS_CENTIMETRO * margeninferior), pagancho, pagalto), null);
        }

    }

    private void createPdf() throws FileNotFoundException, DocumentException {


        File file = new File(directorio + "/Inf_V6x.pdf");
        FileOutputStream fOut = new FileOutputStream(file);
        Document document = new Document();
        PdfWriter.getInstance(document, fOut);
        document.open();

        String texto = "La lluvia en sevilla es pura maravilla";

        document.add(new Paragraph("La lluvia en sevilla es pura maravilla" + texto + texto + texto + texto + texto + texto + texto + texto + texto + texto + texto));

        document.add(new Paragraph("la leche"));

        document.close();
    }


    void hacercacho(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(lidioma[idioma][39]);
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
            requestPermissions(listPermissionsNeeded.toArray(perml), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] strings,
            int[] results) {
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            permisos = true;
            iniciacion();
        } else {
            permisos = false;
            finish();
        }
    }

    void pon2(Document PDFdocument, PdfWriter pdf, Bitmap bmb, double xp, double yp, double xu, double yu, String n, Paint pp) {
        double yt = yu - yp - 3 * pp.getTextSize(), xt = xu - xp;
        Image imagen;
        int d = (int) (xt / 8);
        double xp1, yu1;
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
        String buf = eliminapath(n).replace(".jpg", "").replace(".jpeg", "").replace(".JPG", "").replace(".JPEG", "");
        try {
            imagen = Image.getInstance(stream.toByteArray());
            imagen.scaleToFit((float) xp1, (float) yu1);
            x = (float) (xp - (xp1 - xt) / 2);
            y = (float) (pagalto - yp - yu1);
            imagen.setAbsolutePosition(x, y);
            PDFdocument.add(imagen);
            ColumnText ct = new ColumnText(pdf.getDirectContent());
            x = (float) (xp + d);
            y = (float) (pagalto - yp - yu1);
            float c1 = (float) (xu - d);
            ct.setSimpleColumn(x, 0, c1, y);
            Paragraph p = new Paragraph(new Phrase(buf, FontFactory.getFont("Times", "Cp1252", true, tam, Font.NORMAL, BaseColor.BLACK)));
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
                int x1 = 0, y1 = 0, x2 = fondo.getWidth(), y2 = (int) ((PUNTOS_CENTIMETRO * fondo.getHeight() * margensuperior) / pagalto);
                Bitmap.createBitmap(fondo, x1, y1, x2, y2).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image imagen = Image.getInstance(stream.toByteArray());
                imagen.scaleToFit(pagancho, (int) (PUNTOS_CENTIMETRO * margensuperior));
                y1 = (int) (pagalto - PUNTOS_CENTIMETRO * margensuperior);
                imagen.setAbsolutePosition(x1, y1);
                PDFdocument.add(imagen);
            } catch (IOException | DocumentException ex) {
                return;
            }
            try {//ponemos la parte de abajo del fondo
                stream = new ByteArrayOutputStream();
                int x1 = 0, y1 = (int) (fondo.getHeight()-(PUNTOS_CENTIMETRO * fondo.getHeight() * margeninferior) / pagalto), x2 = fondo.getWidth(), y2 = (int) ((PUNTOS_CENTIMETRO * fondo.getHeight() * margeninferior) / pagalto);
                Bitmap.createBitmap(fondo, x1, y1, x2, y2).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image imagen = Image.getInstance(stream.toByteArray());
                imagen.scaleToFit(pagancho, (int) (PUNTOS_CENTIMETRO * margeninferior));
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
        idioma++;
        if(idioma>3)
            idioma=1;
        cambiaidioma();
        muestra();
    }

    // Sets the on-screen labels and fills the message table for the selected language
    // (1 Spanish, 2 English, 3 French).
    void cambiaidioma(){
        if(idioma==1) {
            ((Button) findViewById(R.id.bidioma)).setText("ESP");
            ((TextView) findViewById(R.id.titu)).setText("REPORTAJE FOTOGRÁFICO");
            ((TextView) findViewById(R.id.titu2)).setText("Escoja un directorio con fotos en JPG");
            ((TextView) findViewById(R.id.titu3)).setText("Escoja una plantilla en PDF");
            ((TextView) findViewById(R.id.titu4)).setText("- Orden:  ");
            ((TextView) findViewById(R.id.titu5)).setText("- Ancho máximo en pixels:  ");
            ((TextView) findViewById(R.id.titu6)).setText("- Nº fotos por hoja:  ");
            ((TextView) findViewById(R.id.titu7)).setText("- Calidad de la plantilla (aconsejable 3):  ");
            ((TextView) findViewById(R.id.titu8)).setText("- Márgenes (cm):  ");
            ((Button) findViewById(R.id.button)).setText("COMPONER");
        }
        if(idioma==2){
            ((Button) findViewById(R.id.bidioma)).setText("ENG");
            ((TextView) findViewById(R.id.titu)).setText("PHOTOGRAPHIC REPORT");
            ((TextView) findViewById(R.id.titu2)).setText("Choose a directory with photos in JPG");
            ((TextView) findViewById(R.id.titu3)).setText("Choose a template in PDF");
            ((TextView) findViewById(R.id.titu4)).setText("- Order:  ");
            ((TextView) findViewById(R.id.titu5)).setText("- Maximum width in pixels:  ");
            ((TextView) findViewById(R.id.titu6)).setText("- Photos per sheet:  ");
            ((TextView) findViewById(R.id.titu7)).setText("- Template quality (recommended 3):  ");
            ((TextView) findViewById(R.id.titu8)).setText("- Margins (cm):  ");
            ((Button) findViewById(R.id.button)).setText("COMPOSE");
        }
        if(idioma==3){
            ((Button) findViewById(R.id.bidioma)).setText("fra");
            ((TextView) findViewById(R.id.titu)).setText("RAPPORT PHOTOGRAPHIQUE");
            ((TextView) findViewById(R.id.titu2)).setText("Choisissez un répertoire avec des photos en JPG");
            ((TextView) findViewById(R.id.titu3)).setText("Choisissez un modèle en PDF");
            ((TextView) findViewById(R.id.titu4)).setText("- Ordre:  ");
            ((TextView) findViewById(R.id.titu5)).setText("- Largeur maximale en pixels:  ");
            ((TextView) findViewById(R.id.titu6)).setText("- Photos par feuille:  ");
            ((TextView) findViewById(R.id.titu7)).setText("- Qualité du modèle (recommandé 3):  ");
            ((TextView) findViewById(R.id.titu8)).setText("- Marges (cm):  ");
            ((Button) findViewById(R.id.button)).setText("COMPOSER");
        }
        lidioma[1][0]="";
        lidioma[2][0]="";
        lidioma[3][0]="";

        lidioma[1][1]="Tenga paciencia";
        lidioma[2][1]="Be patient";
        lidioma[3][1]="Vous êtes patient";

        lidioma[1][2]="Sin plantilla.";
        lidioma[2][2]="Without template.";
        lidioma[3][2]="Pas de modèle.";

        lidioma[1][3]="Se ordenarán alfabética y ascendentemente";
        lidioma[2][3]="They will be sorted alphabetically and ascending";
        lidioma[3][3]="Ils seront classés par ordre alphabétique et ascendant";

        lidioma[1][4]="1000 píxeles máximo de ancho";
        lidioma[2][4]="1000 pixels maximum width";
        lidioma[3][4]="Largeur maximale de 1000 pixels";

        lidioma[1][5]="En el directorio: ";
        lidioma[2][5]="In the folder: ";
        lidioma[3][5]="Dans le dossier: ";

        lidioma[1][6]="Usando la plantilla: ";
        lidioma[2][6]="Using the template: ";
        lidioma[3][6]="En utilisant le modèle: ";

        lidioma[1][7]="Sin determinar nº fotos / página";
        lidioma[2][7]="Without determining number of photos / page";
        lidioma[3][7]="Sans nombre déterminant de photos / page";

        lidioma[1][8]=" píxeles máximo de ancho";
        lidioma[2][8]="px of maximum width";
        lidioma[3][8]=": Largeur maximale en pixels";

        lidioma[1][9]="Seleccionar direcorio";
        lidioma[2][9]="Select folder";
        lidioma[3][9]="Sélectionner le dossier";

        lidioma[1][10]="<b>Elección del directorio de fotografías</b><br>Cuando haya seleccionado el directorio que contenga las fotografías del reportaje, Estas aparecerán enumradas en el desplegable. En el cuadro de texto inferior aparecerá indicado cuantas fotografías son y se visualizará el botón de [REALIZAR COMPOSICIÓN]";
        lidioma[2][10]="<b>Choosing the photo folder</b><br>When you have selected the photos folder of the report, they will be listed in the drop-down list. In the lower text box you will show how many pictures there are, and the button COMPOSE will be displayed.";
        lidioma[3][10]="<b>Choisir le répertoire de photos</b><br>Lorsque vous avez sélectionné le dossier de photos du rapport, ils seront listés dans la liste déroulante. Dans la zone de texte inférieure, vous montrez combien de photos il y a, et le bouton COMPOSER sera affiché.";

        lidioma[1][11]="Seleccionar Archivo PDF";
        lidioma[2][11]="Select PDF File";
        lidioma[3][11]="Sélectionnez un fichier PDF";

        lidioma[1][12]="<b>Elección del archivo .pdf</b><br>Cuando haya seleccionado el archivo PDF que servirá de plantilla se almacenará en memoria ésta. Según sea la calidad de la plantilla seleccionada este proceso puede tardar más o menos. Se avisará con un mensaje.";
        lidioma[2][12]="<b>Choosing the .pdf file</b><br>When you have selected the PDF file that will serve as a template, it will be stored in memory. Depending on the quality of the selected template, this process may take more or less time. You will be notified with a message.";
        lidioma[3][12]="<b>Choisir le fichier .pdf</b><br>Lorsque vous avez sélectionné le fichier PDF qui servira de modèle sera stocké en mémoire. Selon la qualité du modèle sélectionné, ce processus peut prendre plus ou moins de temps. Vous serez informé par un message.";

        lidioma[1][13]="Seleccionar orden de los archivos";
        lidioma[2][13]="Select order of files";
        lidioma[3][13]="Sélectionnez l'ordre des fichiers";

        lidioma[1][14]="<b>Orden creciente o decreciente</b><br> 1º.- Es importante tener en cuenta que si hay números para que queden bien ordenados tendrñan que tener ceros a la izquierda. Por ejemplo 01, 02, ... 10, 11.<br> 2º.- Si lo primero que aparece es la fecha debe ponerse en el orden año-mes-día";
        lidioma[2][14]="<b>Increasing or decreasing order</b><br> 1º .- It is important to keep in mind that if there are numbers so that they are well ordered they will have to have zeros to the left. For example 01, 02, ... 10, 11. <br> 2º.- If the first thing that appears is the date you must put it in the order year-month-day";
        lidioma[3][14]="<b>Ordre ascendant ou descendant</b><br> 1º .- Il est important de garder à l'esprit que s'il y a des nombres afin qu'ils soient bien ordonnés, ils devront avoir des zéros à gauche. Par exemple 01, 02, ... 10, 11. <br> 2º.- Si la première chose qui apparaît est la date à laquelle vous devez le mettre dans l'ordre de l'année-mois-jour";

        lidioma[1][15]="Calidad de la foto a incrustar";
        lidioma[2][15]="Quality of the photo to embed";
        lidioma[3][15]="Qualité de la photo à intégrer";

        lidioma[1][16]="<b>Determina la calidad de la foto a incrustar</b><br>Si el valor aumenta, aumentará la calidad del pdf. Por contra, aumentará el peso del pdf. Es una cuestión de equilibrio";
        lidioma[2][16]="<b>Determines the quality of the photo to embed</b><br>If the value increases, the quality of the PDF will increase. On the contrary, it will increase the weight of the pdf. It's a matter of balance";
        lidioma[3][16]="<b>Détermine la qualité de la photo à intégrer</b><br>Si la valeur augmente, la qualité du PDF augmentera. Au contraire, cela augmentera le poids du pdf. C'est une question d'équilibre";

        lidioma[1][17]="Nº de fotos por hojas";
        lidioma[2][17]="Number of photos per sheets";
        lidioma[3][17]="Nombre de photos par feuille";

        lidioma[1][18]="<b>Determina el nº de fotos por hoja</b>";
        lidioma[2][18]="<b>Determine the number of photos per sheet</b>";
        lidioma[3][18]="<b>Déterminer le nombre de photos par feuille</b>";

        lidioma[1][19]="Calidad de la plantilla";
        lidioma[2][19]="Quality of the template";
        lidioma[3][19]="Qualité du modèle";

        lidioma[1][20]="<b>Determina la calidad de la plantilla</b>La plantilla funcionará como fondo. Con la intención de que el pdf resultante no sea demasiado pesado el valor de 3 suele ser el más óptimo.<br> Un valor menor bajará la calidad y el peso, y viceversa.";
        lidioma[2][20]="<b>Determines the quality of the template</b>The template will work as a background. With the intention that the resulting pdf is not too heavy the value of 3 is usually the most optimal. <br> A lower value will lower quality and weight, and vice versa.";
        lidioma[3][20]="<b>Détermine la qualité du modèle</b>La plantilla funcionará como fondo. Con la intención de que el pdf resultante no sea demasiado pesado el valor de 3 suele ser el más óptimo.<br> Un valor menor bajará la calidad y el peso, y viceversa.";

        lidioma[1][21]="Establecimiento de márgenes";
        lidioma[2][21]="Setting margins";
        lidioma[3][21]="Établissement de marges";

        lidioma[1][22]="<b>Determina cada margen</b>Pulsando sobre cada uno de los 4 botones a la izquierda se establecerán los márgenes superior, inferior, derecho e izquierdo respectivamente.";
        lidioma[2][22]="<b>Determine each margin</b>By pressing each of the 4 buttons to the left, the upper, lower, right and left margins respectively will be set.";
        lidioma[3][22]="<b>Déterminer chaque marge</b>En cliquant sur chacun des 4 boutons sur la gauche, le haut, le bas, les marges droite et gauche sont fixées respectivement.";

        lidioma[1][23]="Memorizando la plantilla.\nTen paciencia";
        lidioma[2][23]="Memorizing the template. \nBe patience";
        lidioma[3][23]="Mémorisation du modèle. \nAvez-vous de la patience";

        lidioma[1][24]="Plantilla memorizada con calidad ";
        lidioma[2][24]="Template memorized with quality ";
        lidioma[3][24]="Template memorized with quality ";

        lidioma[1][25]="Demasiada calidad para su dispositivo.\n¡ Bajándola.";
        lidioma[2][25]="Too much quality for your device.\nLowering it.";
        lidioma[3][25]="Trop de qualité pour votre appareil. \n l'abaissant.";

        lidioma[1][26]="No hay fotos";
        lidioma[2][26]="There are no pictures";
        lidioma[3][26]="Pas de photos";

        lidioma[1][27]="Elija ancho";
        lidioma[2][27]="Choose Width";
        lidioma[3][27]="Choisissez la largeur";

        lidioma[1][28]="Aceptar";
        lidioma[2][28]="Accept";
        lidioma[3][28]="Accepter";

        lidioma[1][29]=" píxeles máximo de ancho";
        lidioma[2][29]=": Maximum pixels wide";
        lidioma[3][29]=": Largeur de pixel maximale";

        lidioma[1][30]="Salir";
        lidioma[2][30]="Exit";
        lidioma[3][30]="Sortir";

        lidioma[1][31]="Cambie el margen superior";
        lidioma[2][31]="Change the top margin";
        lidioma[3][31]="Changer la marge supérieure";

        lidioma[1][32]="Cambie el margen inferior";
        lidioma[2][32]="Change the bottom margin";
        lidioma[3][32]="Changer la marge inférieure";

        lidioma[1][33]="Cambie el margen izquierdo";
        lidioma[2][33]="Change the left margin";
        lidioma[3][33]="Changer la marge de gauche";

        lidioma[1][34]="Cambie el margen derecho";
        lidioma[2][34]="Change the right margin";
        lidioma[3][34]="Changer la marge droite";

        lidioma[1][35]="Se ordenarán descendentemente";
        lidioma[2][35]="They will be ordered descending";
        lidioma[3][35]="Ils seront ordonnés en descendant";

        lidioma[1][36]=" fotos.\n";
        lidioma[2][36]=" photos. \n";
        lidioma[3][36]=" photos. \n";

        lidioma[1][37]="\nhay ";
        lidioma[2][37]="\nthere are ";
        lidioma[3][37]="\nIl y a ";

        lidioma[1][38]="Fin del directorio";
        lidioma[2][38]="End of folder";
        lidioma[3][38]="Fin du dossier";

        lidioma[1][39]="Plantilla completa, ¿o no?";
        lidioma[2][39]="Complete template, is not it?";
        lidioma[3][39]="Modèle complet, n'est-ce pas?";

        lidioma[1][40]=" - Completa: Usará la plantilla en todo el entorno de la hoja (genera pdfs más pesados)\n - Partida: Usará la plantilla sólo en las zonas de márgenes superior e inferior (genera pdfs más ligeros)";
        lidioma[2][40]=" - Full: It will use the template throughout the sheet environment (generate heavier pdfs)\n - Split: will use the model only in the upper and lower margin areas (generates lighter pdfs)";
        lidioma[3][40]=" - Entier: Ce modèle utilisé dans tout l'environnement de la lame (génère pdfs plus lourds)\n - Divisé: utilisera le modèle uniquement dans les zones de marge supérieure et inférieure (génère des pdfs plus clairs)";

        lidioma[1][41]="Completa";
        lidioma[2][41]="Full";
        lidioma[3][41]="Entier";

        lidioma[1][42]="Partida";
        lidioma[2][42]="Split";
        lidioma[3][42]="Divisé";

        lidioma[1][43]="Permisos concedidos\nReiniciando el programa.";
        lidioma[2][43]="Granted permissions \n Restarting the program.";
        lidioma[3][43]="Autorisations accordées\nRedémarrage du programme.";

        lidioma[1][44]="No se puede trabajar sin permisos";
        lidioma[2][44]="Unable to operate without permission";
        lidioma[3][44]="Impossible de fonctionner sans autorisation";

        lidioma[1][45]="Insertando fotos";
        lidioma[2][45]="Inserting photos";
        lidioma[3][45]="Insérer des photos";

        lidioma[1][46]="Guardando datos";
        lidioma[2][46]="Saving data";
        lidioma[3][46]="Enregistrement des données";

        lidioma[1][47]="Guardando el archivo.\nTenga paciencia.";
        lidioma[2][47]="Saving the file. \nBe patience.";
        lidioma[3][47]="Enregistrement du fichier.\nSoyez patient.";

        lidioma[1][48]="Guardado en ";
        lidioma[2][48]="Saved in ";
        lidioma[3][48]="Enregistré dans ";

        lidioma[1][49]="Cancelado";
        lidioma[2][49]="Cancelled";
        lidioma[3][49]="Annulé";

        lidioma[1][50]="Guardándose en: ";
        lidioma[2][50]="Saving to: ";
        lidioma[3][50]="Enregistrement à: ";

        lidioma[1][51]="¿Desea visualizar el archivo PDF?";
        lidioma[2][51]="Do you want to view the PDF file";
        lidioma[3][51]="Voulez-vous afficher le fichier PDF";

        lidioma[1][52]="Visualizar";
        lidioma[2][52]="Visualize";
        lidioma[3][52]="Voir";

        lidioma[1][53]="No tienes disponible una app para ver PDFs";
        lidioma[2][53]="You do not have an app to view PDFs";
        lidioma[3][53]="Vous ne disposez pas d'une application pour visualiser les documents PDF";

        // Entry 54 is put before the path of a PDF that could not be written. Entries 55 to 59
        // are empty in every language. They still fix the minimum row length at 60, so removing
        // them without shrinking the allocation changes nothing, and using a higher index needs a
        // larger array.
        lidioma[1][54]="No se pudo guardar ";
        lidioma[2][54]="Could not save ";
        lidioma[3][54]="Impossible d'enregistrer ";

        lidioma[1][55]="";
        lidioma[2][55]="";
        lidioma[3][55]="";

        lidioma[1][56]="";
        lidioma[2][56]="";
        lidioma[3][56]="";

        lidioma[1][57]="";
        lidioma[2][57]="";
        lidioma[3][57]="";

        lidioma[1][58]="";
        lidioma[2][58]="";
        lidioma[3][58]="";

        lidioma[1][59]="";
        lidioma[2][59]="";
        lidioma[3][59]="";
    }

    public void publicidad(View view) {
        String uri = TextoPubli;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }
    public void publicidad2(View view) {
        String uri = "https://author-blog.example/2017/08/photo-report-reportaje-fotografico.html";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    void abre2(){
    }
    void parar(){
    }
    void porcien_eliminado(){
    }

    class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            Calendar.getInstance();

            double x;
            x = Math.random()*30;
            int numeroi = (int)x;

            // Run on UI thread. Only the UI thread can
            // manipulate UIComponents.
            runOnUiThread(new Runnable()
            {
                final ImageView ipubli = (ImageView) findViewById(
                        R.id.imageButton);

                // Values 0 and 24..29 fall to the default logo and link
                @Override
                public void run()
                {
                    TextoPubli = "http://www.developer.example";
                    switch (numeroi) {
                        case 1 :
                            ipubli.setImageResource(R.drawable.i01);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 2 :
                            ipubli.setImageResource(R.drawable.i02);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 3 :
                            ipubli.setImageResource(R.drawable.i03);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 4 :
                            ipubli.setImageResource(R.drawable.i04);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 5 :
                            ipubli.setImageResource(R.drawable.i05);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 6 :
                            ipubli.setImageResource(R.drawable.i06);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 7 :
                            ipubli.setImageResource(R.drawable.i07);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 8 :
                            ipubli.setImageResource(R.drawable.i08);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 9 :
                            ipubli.setImageResource(R.drawable.i09);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 10 :
                            ipubli.setImageResource(R.drawable.i10);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 11 :
                            ipubli.setImageResource(R.drawable.i11);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 12 :
                            ipubli.setImageResource(R.drawable.i12);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 13 :
                            ipubli.setImageResource(R.drawable.i13);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 14 :
                            ipubli.setImageResource(R.drawable.i14);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 15 :
                            ipubli.setImageResource(R.drawable.i15);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 16 :
                            ipubli.setImageResource(R.drawable.i16);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 17 :
                            ipubli.setImageResource(R.drawable.i17);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 18 :
                            ipubli.setImageResource(R.drawable.i18);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 19 :
                            ipubli.setImageResource(R.drawable.i19);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 20 :
                            ipubli.setImageResource(R.drawable.i20);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 21 :
                            ipubli.setImageResource(R.drawable.i21);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 22 :
                            ipubli.setImageResource(R.drawable.i22);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        case 23 :
                            ipubli.setImageResource(R.drawable.i23);
                            TextoPubli = "https://play.google.com/store/apps/developer?id=Example.Developer";
                            break;
                        default:
                            ipubli.setImageResource(R.drawable.logo);
                    }
                }
            });
        }

    };


    class h9x extends AsyncTask<String,Integer,Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            PdfDocument documento=new PdfDocument();
            if (fondo==null) {
                pagalto=595; pagancho=841;
            }
            PdfDocument.PageInfo pagina = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();
            int margen=5;

            // listFiles() returns null when directorio is missing or is not a directory. In that
            // case no PDF is built, and false is returned.
            File[] files = new File(directorio).listFiles();
            List<String> records = new ArrayList<String>();
            records.clear();
            if (files!=null && files.length >= 1){
                for (int i = 0; i < files.length; i++) {
                    if (esfoto(files[i]))
                        records.add(files[i].getAbsolutePath());
                }
                if (ascendente) {
                    Collections.sort(records);
                } else {
                    Collections.sort(records);
                    Collections.reverse(records);
                }
                // se rellena con "0" hasta completar un múltiplo de 9 (fotos por página)
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");
                if (records.size() % 9!=0) records.add("0");

                pDialog.setMax(files.length);
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));
                int numpag=0;
                int numtotalpaginas=records.size()/9;
                int anchoformato=(int)((pagancho-margenderecho*PUNTOS_CENTIMETRO-margenizquierdo*PUNTOS_CENTIMETRO)/3);
                int altoformato=(int)((pagalto-margensuperior*PUNTOS_CENTIMETRO-margeninferior*PUNTOS_CENTIMETRO-PUNTOS_CENTIMETRO)/3);
                for (int i = 0; i < records.size(); i=i+9) {
                    numpag++;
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
                    if (bufferfoto.getWidth()>bufferfoto.getHeight())
                        anchofoto=(int)(anchorum*.27);
                    else
                        anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                    anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                    Bitmap juan = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                    pon(canvas, juan, margenizquierdo*PUNTOS_CENTIMETRO+margen, margensuperior*PUNTOS_CENTIMETRO + margen, margenizquierdo*PUNTOS_CENTIMETRO + anchoformato - margen, margensuperior*PUNTOS_CENTIMETRO + altoformato - margen, records.get(i), paint);
                    if (!records.get(i+1).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 1));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan1 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan1, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato +margen, margensuperior*PUNTOS_CENTIMETRO + margen,margenizquierdo*PUNTOS_CENTIMETRO + anchoformato * 2 - margen,  margensuperior*PUNTOS_CENTIMETRO + altoformato - margen, records.get(i + 1), paint);
                    }
                    if (!records.get(i+2).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 2));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan2 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan2,  margenizquierdo*PUNTOS_CENTIMETRO+anchoformato *2 + margen, margensuperior*PUNTOS_CENTIMETRO + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato * 3 - margen, margensuperior*PUNTOS_CENTIMETRO + altoformato - margen, records.get(i + 2), paint);
                    }
                    if (!records.get(i+3).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 3));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan3 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan3, margenizquierdo*PUNTOS_CENTIMETRO+margen, margensuperior*PUNTOS_CENTIMETRO+altoformato + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 - margen, records.get(i + 3), paint);
                    }
                    if (!records.get(i+4).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 4));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan4 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan4, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato + margen, margensuperior*PUNTOS_CENTIMETRO+altoformato + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato * 2 - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 - margen, records.get(i + 4), paint);
                    }
                    if (!records.get(i+5).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 5));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan5 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan5, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato *2 + margen, margensuperior*PUNTOS_CENTIMETRO+altoformato + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato * 3 - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 - margen, records.get(i + 5), paint);
                    }
                    if (!records.get(i+6).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 6));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan6 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan6, margenizquierdo*PUNTOS_CENTIMETRO+margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 3 - margen, records.get(i + 6), paint);
                    }
                    if (!records.get(i+7).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 7));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan7 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan7, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato + margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato * 2  - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 3 - margen, records.get(i + 7), paint);
                    }
                    if (!records.get(i+8).equals("0")) {
                        bufferfoto = BitmapFactory.decodeFile(records.get(i + 8));
                        if (bufferfoto.getWidth()>bufferfoto.getHeight())
                            anchofoto=(int)(anchorum*.27);
                        else
                            anchofoto=(int)(anchorum*.27*bufferfoto.getHeight()/bufferfoto.getWidth());
                        anchofoto = Math.min(bufferfoto.getWidth(), anchofoto);
                        Bitmap juan8 = bufferfoto.createScaledBitmap(bufferfoto, anchofoto, anchofoto*bufferfoto.getHeight()/bufferfoto.getWidth(), true);
                        pon(canvas, juan8, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato *2 + margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 2 + margen, margenizquierdo*PUNTOS_CENTIMETRO+anchoformato *3 - margen, margensuperior*PUNTOS_CENTIMETRO+altoformato * 3 - margen, records.get(i + 8), paint);
                    }
                    String numeracion=numpag+" / "+numtotalpaginas;
                    canvas.drawText(numeracion,pagancho / 2 - 25 ,  (int)(pagalto-margeninferior*PUNTOS_CENTIMETRO-paint.getTextSize()), paint);
                    documento.finishPage(pdfpage);
                }
                publishProgress(pDialog.getMax());
                return guardapdf(documento, "h9x");
            }

            return false;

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
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_h9x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_h9x.pdf");
            } else {
                pDialog.dismiss();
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
                    if(esfoto(files[i])) {
                        valores.add(files[i].getAbsolutePath());
                    }
                }
                if(ascendente){
                    Collections.sort(valores);
                }else{
                    Collections.sort(valores, Collections.reverseOrder());
                }
                int tlin = valores.size();
                int ilin=0;
                pDialog.setMax(files.length);
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));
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
                    if(bmp.getWidth()>bmp.getHeight()){
                        h = anchorum;
                    }else {
                        h = (int) ((anchorum*1d) * bmp.getHeight() / (bmp.getWidth() * 1d));
                    }
                    int w = Math.min(bmp.getWidth(), h);
                    Bitmap bmpprintada = Bitmap.createScaledBitmap(bmp, w, (int)((bmp.getHeight()*1d)*w/(bmp.getWidth()*1d)), true);
                    pon(canvas, bmpprintada, margenizquierdo*PUNTOS_CENTIMETRO, margensuperior*PUNTOS_CENTIMETRO, pagancho-(margenderecho*PUNTOS_CENTIMETRO), pagalto-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO, valores.get(i), mipaint);
                    canvas.drawText(ilin+" / " + tlin, pagancho /2 -25, (int)(pagalto-(margeninferior*PUNTOS_CENTIMETRO)-mipaint.getTextSize()), mipaint);
                    document.finishPage(page);
                }
                publishProgress( new Integer[]{pDialog.getMax()});
                return guardapdf(document, "h1x");
            }
            return false;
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
            } else {
                pDialog.dismiss();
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
                    if(esfoto(files[i])) {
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
                int tlin = valores.size()/4;
                int ilin=0;
                pDialog.setMax(files.length);
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));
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
                    Bitmap bmp = BitmapFactory.decodeFile(valores.get(i));
                    if(bmp.getWidth()>bmp.getHeight()){
                        h = anchorum/2;
                    }else {
                        h = (int) ((anchorum*1d)/2 * bmp.getHeight() / (bmp.getWidth() * 1d));
                    }
                    int w = Math.min(bmp.getWidth(), h);
                    Bitmap bmpprintada = Bitmap.createScaledBitmap(bmp, w, (int)((bmp.getHeight()*1d)*w/(bmp.getWidth()*1d)), true);
                    pon(canvas, bmpprintada, margenizquierdo*PUNTOS_CENTIMETRO, margensuperior*PUNTOS_CENTIMETRO, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-PUNTOS_CENTIMETRO, valores.get(i), mipaint);
                    if(!valores.get(i+1).equals("0")) {
                        Bitmap bmp1 = BitmapFactory.decodeFile(valores.get(i + 1));
                        if(bmp1.getWidth()>bmp1.getHeight()){
                            h = anchorum/2;
                        }else {
                            h = (int) ((anchorum*1d)/2 * bmp1.getHeight() / (bmp1.getWidth() * 1d));
                        }
                        w = Math.min(bmp1.getWidth(), h);
                        Bitmap bmp1printada = Bitmap.createScaledBitmap(bmp1, w, (int)((bmp1.getHeight()*1d)*w/(bmp1.getWidth()*1d)), true);
                        pon(canvas, bmp1printada, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2, margensuperior*PUNTOS_CENTIMETRO, (pagancho*1d)-(margenderecho*PUNTOS_CENTIMETRO), (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)-14.2-PUNTOS_CENTIMETRO, valores.get(i+1), mipaint);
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
                        pon(canvas, bmp2printada, margenizquierdo*PUNTOS_CENTIMETRO, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)-14.2, (pagalto*1d)-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO, valores.get(i+2), mipaint);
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
                        pon(canvas, bmp3printada, (pagancho*.5)+(margenizquierdo*14.2)-(margenderecho*14.2)+14.2, (pagalto*.5)+(margensuperior*14.2)-(margeninferior*14.2)+14.2, (pagancho*1d)-(margenderecho*PUNTOS_CENTIMETRO), (pagalto*1d)-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO, valores.get(i+3), mipaint);
                    }
                    canvas.drawText(ilin+" / " + tlin, pagancho /2 -25, (int)(pagalto-(margeninferior*PUNTOS_CENTIMETRO)-mipaint.getTextSize()), mipaint);
                    document.finishPage(page);
                }
                publishProgress( new Integer[]{pDialog.getMax()});
                return guardapdf(document, "h4x");
            }
            return false;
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
            } else {
                pDialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a PDF from the JPEG files in directorio, six per page in a 3 x 2 grid, off the UI
     * thread. The String params are never read. Progress and the dialog's text are set on the UI
     * thread.
     */
    class h6x extends AsyncTask<String, Integer, Boolean> {

        protected Boolean doInBackground(String... params) {

            PdfDocument documento = new PdfDocument();

            if( fondo == null ) {
                pagalto = 595;
                pagancho = 841;
            }

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            File[] miarchivo= new File(directorio).listFiles();

            List<String> Lfotos=new ArrayList<String>();
            Lfotos.clear();

            if (miarchivo != null && miarchivo.length >= 1) {

                for (int i = 0; i <miarchivo.length ; i++) {
                    if (esfoto(miarchivo[i])) {

                        Lfotos.add(miarchivo[i].getAbsolutePath());

                    }
                }

                if (ascendente) {
                    Collections.sort(Lfotos);
                } else {
                    Collections.sort(Lfotos);
                    Collections.reverse(Lfotos);
                }


                // rellena con "0" hasta completar páginas de 6 fotos
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");
                if( Lfotos.size() % 6 != 0 ) Lfotos.add("0");

                pDialog.setMax(miarchivo.length);
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));

                int numpaginas    = Lfotos.size() / 6;
                int contapaginas  = 0;

                // márgenes en cm pasados a puntos (x 28.4)
                int marquitosx = (int) ( ( (pagancho - (margenderecho*PUNTOS_CENTIMETRO) - (margenizquierdo*PUNTOS_CENTIMETRO) ) / 3 ) );
                int marquitosy = (int) ( ( (pagalto  - (margensuperior*PUNTOS_CENTIMETRO) - (margeninferior*PUNTOS_CENTIMETRO) - PUNTOS_CENTIMETRO ) /2) );


                for( int i = 0 ; i < Lfotos.size() ; i = i + 6 ){


                    contapaginas++;

                    porcien=(i*1.0)/(double) Lfotos.size();

                    publishProgress(i);


                    PdfDocument.Page page = documento.startPage(pageInfo);

                    Canvas canvas = page.getCanvas();

                    if( fondo != null ) {
                        fondeches(canvas);
                    }

                    Paint paint = inipaint();
                    paint.setTextSize(8);

                    Bitmap foto = BitmapFactory.decodeFile(Lfotos.get(i));


                    int productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                    int anchoactual = Math.min(foto.getWidth(), productox);
                    int altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                    Bitmap fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);


                   pon(canvas,fotoescalada,margenizquierdo*PUNTOS_CENTIMETRO + 7, margensuperior*PUNTOS_CENTIMETRO + 7, margenizquierdo*PUNTOS_CENTIMETRO + marquitosx - 7,  margensuperior*PUNTOS_CENTIMETRO + marquitosy - 7,Lfotos.get(i),paint);

                    if (!Lfotos.get(i + 1).equals("0")) {
                        foto = BitmapFactory.decodeFile(Lfotos.get(i + 1));


                        productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                        anchoactual = Math.min(foto.getWidth(), productox);
                        altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                        fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);
                        pon(canvas,fotoescalada, margenizquierdo * PUNTOS_CENTIMETRO + marquitosx + 7, margensuperior * PUNTOS_CENTIMETRO + 7, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx * 2) - 7, margensuperior * PUNTOS_CENTIMETRO + marquitosy - 7, Lfotos.get(i + 1), paint);
                    }

                    if (!Lfotos.get(i + 2).equals("0")) {
                        foto = BitmapFactory.decodeFile(Lfotos.get(i + 2));

                        productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                        anchoactual = Math.min(foto.getWidth(), productox);
                        altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                        fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);
                        pon(canvas,fotoescalada, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx*2) + 7, margensuperior * PUNTOS_CENTIMETRO + 7, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx * 3) - 7, margensuperior * PUNTOS_CENTIMETRO + marquitosy - 7, Lfotos.get(i + 2), paint);
                    }
                    if (!Lfotos.get(i + 3).equals("0")) {
                        foto = BitmapFactory.decodeFile(Lfotos.get(i + 3));

                        productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                        anchoactual = Math.min(foto.getWidth(), productox);
                        altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                        fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);
                        pon(canvas,fotoescalada, margenizquierdo * PUNTOS_CENTIMETRO + 7, margensuperior * PUNTOS_CENTIMETRO + marquitosy + 7, margenizquierdo * PUNTOS_CENTIMETRO + marquitosx - 7, margensuperior * PUNTOS_CENTIMETRO + (marquitosy * 2) - 7, Lfotos.get(i + 3), paint);
                    }

                    if (!Lfotos.get(i + 4).equals("0")) {
                        foto = BitmapFactory.decodeFile(Lfotos.get(i + 4));

                        productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                        anchoactual = Math.min(foto.getWidth(), productox);
                        altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                        fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);
                        pon(canvas,fotoescalada, margenizquierdo * PUNTOS_CENTIMETRO + marquitosx + 7, margensuperior * PUNTOS_CENTIMETRO + marquitosy + 7, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx * 2) - 7, margensuperior * PUNTOS_CENTIMETRO + (marquitosy * 2) - 7, Lfotos.get(i + 4), paint);
                    }

                    if (!Lfotos.get(i + 5).equals("0")) {
                        foto = BitmapFactory.decodeFile(Lfotos.get(i + 5));

                        productox = foto.getWidth() > foto.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * foto.getHeight() / foto.getWidth());

                        anchoactual = Math.min(foto.getWidth(), productox);
                        altoactual = (int) ((double) anchoactual * foto.getHeight() / foto.getWidth());

                        fotoescalada = Bitmap.createScaledBitmap(foto, anchoactual, altoactual, true);
                        pon(canvas,fotoescalada, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx*2) + 7, margensuperior * PUNTOS_CENTIMETRO + marquitosy + 7, margenizquierdo * PUNTOS_CENTIMETRO + (marquitosx * 3) - 7, margensuperior * PUNTOS_CENTIMETRO + (marquitosy * 2) - 7, Lfotos.get(i + 5), paint);
                    }

                    String pagactual = contapaginas + " / " + numpaginas;
                    canvas.drawText(pagactual, pagancho/2 -25, (int) (pagalto - (margeninferior * PUNTOS_CENTIMETRO) - paint.getTextSize()), paint);

                    documento.finishPage(page);

                }
                publishProgress( pDialog.getMax() );

            }
            else{
                // With a missing or empty directory this returns false without building a PDF, so
                // onPostExecute only closes the dialog.
                return false;
            }

            return guardapdf( documento ,"h6x");

        }

        protected void onProgressUpdate(Integer... progress) {

            int actual = progress[0];
            pDialog.setProgress(actual);


            if( actual == pDialog.getMax() ){

                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }

        }


        protected void onPreExecute() {

            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    h6x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            porcien=0.0;
            pDialog.show();
        }


        protected void onPostExecute(Boolean bBool) {

            if( bBool ){

                pDialog.dismiss();
                porcien=0.0;

                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio+"/inf_h6x.pdf",Toast.LENGTH_LONG).show();

                muestrapdf(directorio+"/inf_h6x.pdf");
            } else {
                pDialog.dismiss();
            }


        }

        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

    }

    //-------------------------- v2x----------------------------------------------------------------
    class v2x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {

            PdfDocument document = new PdfDocument();

            if (fondo==null) {
                pagalto = 841;
                pagancho = 595;
            }

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            File[] lista=new File(directorio).listFiles();

            List<String> listaordenada=new ArrayList<String>();
            listaordenada.clear();

            if(lista==null || lista.length<1) {
                return false;
            }

            for (int i=0;i<lista.length;i++) {
                if (esfoto(lista[i])) {
                listaordenada.add(lista[i].getAbsolutePath());
                }
            }//i
            if (ascendente) {Collections.sort(listaordenada);} else { Collections.sort(listaordenada); Collections.reverse(listaordenada); }


            if (listaordenada.size() % 2 != 0) {
                listaordenada.add("0");
            }


            pDialog.setMax(lista.length);
            runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));
            int paginas=0;

            paginas =listaordenada.size() /2;

            // 28.4 puntos por centímetro de margen
            int anchuraprin = (int) ((pagancho - (margenderecho*PUNTOS_CENTIMETRO) - (margenizquierdo*PUNTOS_CENTIMETRO)) );
            int alturaprin = (int) ((pagalto - (margensuperior*PUNTOS_CENTIMETRO) - (margeninferior*PUNTOS_CENTIMETRO) - PUNTOS_CENTIMETRO) /2);

            int paginactu=0;


                for (int i = 0; i < listaordenada.size(); i = i + 2) {
                    paginactu += 1;
                    porcien = (1.0 * (double) i) / (double) (listaordenada.size());
                    publishProgress(i);

                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();

                    if (fondo!=null) {
                        fondeches(canvas);
                    }

                    Paint paint = inipaint();

                    paint.setTextSize(10);


                    Bitmap bitmap = BitmapFactory.decodeFile(listaordenada.get(i));
                    int anchomax = 0;
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        anchomax = (int) (anchorum * 0.75);
                    } else { //vertical
                        anchomax = (int) (anchorum * 0.75 * bitmap.getHeight() / bitmap.getWidth());
                    }

                    int anchomaximo = Math.min(bitmap.getWidth(), anchomax);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                            anchomaximo, (int)((double) anchomaximo * bitmap.getHeight() / bitmap.getWidth()),
                            true);

                    pon(canvas,scaledBitmap,
                            (margenizquierdo*PUNTOS_CENTIMETRO) + 14,(margensuperior*PUNTOS_CENTIMETRO) + 14,
                            (margenizquierdo*PUNTOS_CENTIMETRO) + anchuraprin - 14,( margensuperior*PUNTOS_CENTIMETRO) + alturaprin - 14
                            ,listaordenada.get(i),paint);


                    if(!listaordenada.get(i + 1).equals("0")) {

                        Bitmap bitmap2 = BitmapFactory.decodeFile(listaordenada.get(i + 1));
                        if (bitmap2.getWidth() > bitmap2.getHeight()) {
                            anchomax = (int) (anchorum * 0.75);
                        } else { //vertical
                            anchomax = (int) (anchorum * 0.75 * bitmap2.getHeight() / bitmap2.getWidth());
                        }

                        anchomaximo = Math.min(bitmap2.getWidth(), anchomax);
                        Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(bitmap2,
                                anchomaximo, (int)((double) anchomaximo * bitmap2.getHeight() / bitmap2.getWidth()),
                                true);

                        pon(canvas,scaledBitmap2,
                                (margenizquierdo*PUNTOS_CENTIMETRO) + 14,(margensuperior*PUNTOS_CENTIMETRO) + alturaprin + 14,
                                (margenizquierdo*PUNTOS_CENTIMETRO)  + anchuraprin - 14,( margensuperior*PUNTOS_CENTIMETRO) + alturaprin + alturaprin - 14
                                ,listaordenada.get(i+1),paint);

                    }//not 0


                    canvas.drawText(paginactu + " / " + paginas, (float) (pagancho / 2) - 25,
                            (int) ((double) pagalto - (margeninferior*PUNTOS_CENTIMETRO)), paint);


                    document.finishPage(page);

                }//for

                publishProgress(pDialog.getMax());
                return guardapdf(document, "v2x");



        }//doinback

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progres = values[0].intValue();

            pDialog.setProgress(progres);

            if (progres==pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    v2x.this.cancel(true);
                }
            });

            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_v2x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_v2x.pdf");
            } else {
                pDialog.dismiss();
            }

        }


        @Override
        protected void onCancelled() {
            pDialog.dismiss();

            Toast.makeText(Inicio.this, lidioma[idioma][49] ,Toast.LENGTH_SHORT).show();
        }


    }//--------- fin v2x


    // ******************** Bucle principal ********************* //

    class v6x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... message) {

            PdfDocument document = new PdfDocument();
            if (fondo == null) { pagalto = 841; pagancho = 595; }
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pagancho, pagalto, 1).create();

            String archivos;
            File directorio2 = new File(directorio);
            File[] ficheros = directorio2.listFiles();
            List<String> lista = new ArrayList<String>();
            lista.clear();
            Canvas canvas;
            Paint paint;

            if ((ficheros == null || ficheros.length < 1)) {
                // Returning false makes onPostExecute only close the dialog. A directory with files
                // but no JPEGs gets past this check and leaves an empty list, so no page is started.
                return false;
            }

            for (int x = 0; x < ficheros.length; x++)
            {
                archivos = ficheros[x].getAbsolutePath();
                if (esfoto(ficheros[x])){
                    lista.add(archivos);
                }
            }
            if (ascendente) {
                Collections.sort(lista);
            } else {
                Collections.sort(lista);
                Collections.reverse(lista); // descendente
            }

            // Se completa la lista con "0" hasta un múltiplo de 6 (seis imágenes por página).
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }
            if (lista.size() % 6 != 0) { lista.add("0"); }

            pDialog.setMax(ficheros.length);
            runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][45]));


            // Asignación de tamaños para las imagenes.
            //----------------------------------------------------------------------------------
            int ima1v, ima1h, ima2v, ima2h, ima3v, ima3h, ima4v, ima4h, ima5v, ima5h, ima6v, ima6h;
            int pag = 0;
            int posi_x_bitmap = 7;
            int posi_y_bitmap = 7;

            int saltovertical = (int) ((pagalto - margensuperior*PUNTOS_CENTIMETRO - margeninferior*PUNTOS_CENTIMETRO - PUNTOS_CENTIMETRO) / 3);
            int saltohorizontal = (int) ((pagancho - margenderecho*PUNTOS_CENTIMETRO - margenizquierdo*PUNTOS_CENTIMETRO) / 2);

            Bitmap bitmap2 = null;
            //-----------------------------------------------------------------------------------

            for (int i = 0; i < lista.size(); i+=6) { // BUCLE PRINCIPAL, SE REPITE TANTAS VECES COMO SALGAN PAGINAS.

                pag++; // contador de páginas.
                porcien = (i*1.0)/lista.size();
                publishProgress(i);

                PdfDocument.PageInfo pageInfo3 = pageInfo; // información referida a la página.
                PdfDocument.Page page = document.startPage(pageInfo3);
                canvas = page.getCanvas();
                if (fondo != null) {
                    fondeches(canvas);
                }

                paint = inipaint();
                paint.setTextSize(8);

                Bitmap bitmap = BitmapFactory.decodeFile(lista.get(i));

                // Ancho de un tercio de anchorum (sin superar el original), conservando la proporción.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    ima1v = (int) (anchorum * 0.333333);
                } else {
                    ima1v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                }
                ima1v = Math.min(bitmap.getWidth(), ima1v);
                ima1h = (int) ((double) ima1v * bitmap.getHeight() / bitmap.getWidth());
                bitmap2 = Bitmap.createScaledBitmap(bitmap, ima1v, ima1h, true);
                pon(canvas,bitmap2, margenizquierdo*PUNTOS_CENTIMETRO + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical - posi_y_bitmap,lista.get(i),paint);

//-----------------------------------------------------------------------------------
                if (!lista.get(i + 1).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 1));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima2v = (int) (anchorum * 0.333333);
                    } else {
                        ima2v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima2v = Math.min(bitmap.getWidth(), ima2v);
                    ima2h = (int) ((double) ima2v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima2v, ima2h, true);
                    pon(canvas,bitmap2,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal*2 - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical - posi_y_bitmap,lista.get(i + 1),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 2).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 2));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima3v = (int) (anchorum * 0.333333);
                    } else {
                        ima3v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima3v = Math.min(bitmap.getWidth(), ima3v);
                    ima3h = (int) ((double) ima3v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima3v, ima3h, true);
                    pon(canvas,bitmap2,margenizquierdo*PUNTOS_CENTIMETRO + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*2 - posi_y_bitmap,lista.get(i + 2),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 3).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 3));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima4v = (int) (anchorum * 0.333333);
                    } else {
                        ima4v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima4v = Math.min(bitmap.getWidth(), ima4v);
                    ima4h = (int) ((double) ima4v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima4v, ima4h, true);
                    pon(canvas,bitmap2,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal*2 - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*2 - posi_y_bitmap,lista.get(i + 3),paint);
                }
//-----------------------------------------------------------------------------------

                if (!lista.get(i + 4).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 4));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima5v = (int) (anchorum * 0.333333);
                    } else {
                        ima5v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima5v = Math.min(bitmap.getWidth(), ima5v);
                    ima5h = (int) ((double) ima5v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima5v, ima5h, true);
                    pon(canvas,bitmap2,margenizquierdo*PUNTOS_CENTIMETRO + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*2 + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*3 - posi_y_bitmap,lista.get(i + 4),paint);
                }

//-----------------------------------------------------------------------------------

                if (!lista.get(i + 5).equals("0")) {
                    bitmap = BitmapFactory.decodeFile(lista.get(i + 5));
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        ima6v = (int) (anchorum * 0.333333);
                    } else {
                        ima6v = (int) (anchorum * 0.333333 * bitmap.getHeight() / bitmap.getWidth());
                    }
                    ima6v = Math.min(bitmap.getWidth(), ima6v);
                    ima6h = (int) ((double) ima6v * bitmap.getHeight() / bitmap.getWidth());
                    bitmap2 = Bitmap.createScaledBitmap(bitmap, ima6v, ima6h, true);
                    pon(canvas,bitmap2,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal + posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*2 + posi_y_bitmap,margenizquierdo*PUNTOS_CENTIMETRO + saltohorizontal*2 - posi_x_bitmap,margensuperior*PUNTOS_CENTIMETRO + saltovertical*3 - posi_y_bitmap,lista.get(i + 5),paint);
                }
                // NUMERACION AL PIE DE PÁGINA //
                String texto_ac = pag + " / " + (lista.size()/6);
                canvas.drawText(texto_ac,pagancho/2 - 25 ,(int) (pagalto - margeninferior*PUNTOS_CENTIMETRO), paint);

                document.finishPage(page); // Fin de pagina
            }

            publishProgress(pDialog.getMax());
            return guardapdf(document,"v6x"); // Generación de fichero PDF.
        }

        // ********************* Bucle principal ********************* //

        @Override
        protected void onProgressUpdate(Integer... progress) {
            int actual = progress[0];
            pDialog.setProgress(actual);
            if (actual == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    v6x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(),
                        lidioma[idioma][48] + directorio +"/" + "inf_" + "v6x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio +"/" + "inf_" + "v6x.pdf");
            } else {
                pDialog.dismiss();
            }
        }
        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this,lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }


// Task para guardar pdf 8 por hoja

class v8x extends AsyncTask<String, Integer, Boolean> {
      @Override
      protected Boolean doInBackground(String... url) {

          PdfDocument myPdfDocument = new PdfDocument();

          if (fondo == null) {
              pagalto = 841;
              pagancho = 595;
          }

	  // Page información

          PdfDocument.PageInfo myPageInfo = null;

	  myPageInfo = new PdfDocument.PageInfo.Builder(pagancho,pagalto, 1).create();
 
          File [] listas = new File(directorio).listFiles();

          PdfDocument.Page  myPage = null;
          int numpag = 0;

          List<String> listimg=new ArrayList<String>();
          listimg.clear();

          // An empty or unreadable folder returns false, so onPostExecute only closes the dialog.
          if  ((listas != null) && (listas.length>=1)) { // Si hay archivos

                     for (int i = 0; i < listas.length; ++i) { // Para cada uno

                         if  (esfoto(listas[i])) {

                              listimg.add(listas[i].getAbsolutePath());

                         } 

                         }

                     int tot = listimg.size();
                     pDialog.setMax(tot);
                     runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_V8x.pdf"));

                     if (ascendente) Collections.sort(listimg); else { Collections.sort(listimg); Collections.reverse(listimg); }

                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     for (int jj = listimg.size(); jj%8!=0; ++jj) { listimg.add("0"); }
                     
                     int numpag8 = listimg.size() / 8;
                     int mitad = (int) (((pagancho-margenderecho*PUNTOS_CENTIMETRO)-(margenizquierdo*PUNTOS_CENTIMETRO))/2);
                     int cuarto = (int) (((pagalto-margensuperior*PUNTOS_CENTIMETRO)-(margeninferior*PUNTOS_CENTIMETRO)-PUNTOS_CENTIMETRO)/4);

                     for (int ii = 0; ii < listimg.size(); ii=ii+8) { // Para cada 8 fotos

                    ++numpag;
		    porcien = 1.0*ii / listimg.size();
                    publishProgress(ii);

                    myPage = myPdfDocument.startPage(myPageInfo);
	            final Canvas canvas = myPage.getCanvas(); 

                    if (fondo != null) fondeches(canvas);

                    Paint micalidad = inipaint();
                    micalidad.setTextSize(6);

                            Bitmap myBitmap = BitmapFactory.decodeFile(listimg.get(ii));
                          int aalto1 = anchorum;
                          if (myBitmap.getWidth()>myBitmap.getHeight()) aalto1 = (int) (anchorum*0.27); else aalto1 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto1), Math.min(myBitmap.getWidth(), aalto1)*myBitmap.getHeight()/myBitmap.getWidth(), true);
 
                          pon(canvas,myBitmap,margenizquierdo*PUNTOS_CENTIMETRO+5,margensuperior*PUNTOS_CENTIMETRO+5, margenizquierdo*PUNTOS_CENTIMETRO+mitad-5, margensuperior*PUNTOS_CENTIMETRO+cuarto-5,listimg.get(ii),micalidad);

if (!(listimg.get(ii+1).equals("0")))
{
int aalto2 = anchorum;
     myBitmap = BitmapFactory.decodeFile(listimg.get(ii+1));
      if (myBitmap.getWidth()>myBitmap.getHeight()) aalto2 = (int) (anchorum*0.27); else aalto2 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto2), Math.min(myBitmap.getWidth(), aalto2)*myBitmap.getHeight()/myBitmap.getWidth(), true);
pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+mitad+5,margensuperior*PUNTOS_CENTIMETRO+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad*2-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto-5,listimg.get(ii+1),micalidad);
}
if (!(listimg.get(ii+2).equals("0")))
{
  int aalto3 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+2));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto3 = (int) (anchorum*0.27); else aalto3 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth()); 
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto3), Math.min(myBitmap.getWidth(), aalto3)*myBitmap.getHeight()/myBitmap.getWidth(), true);
 pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*2-5,listimg.get(ii+2),micalidad);
 
}

if (!(listimg.get(ii+3).equals("0")))
{
  int aalto4 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+3));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto4 = (int) (anchorum*0.27); else aalto4 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());  
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto4), Math.min(myBitmap.getWidth(), aalto4)*myBitmap.getHeight()/myBitmap.getWidth(), true); 
pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+mitad+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad*2-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*2-5,listimg.get(ii+3),micalidad);

}
if (!(listimg.get(ii+4).equals("0")))
{
  int aalto5 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+4));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto5 = (int) (anchorum*0.27); else aalto5 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto5), Math.min(myBitmap.getWidth(), aalto5)*myBitmap.getHeight()/myBitmap.getWidth(), true);
 pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto*2+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*3-5,listimg.get(ii+4),micalidad);
 
}
if (!(listimg.get(ii+5).equals("0")))
{
  int aalto6 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+5));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto6 = (int) (anchorum*0.27); else aalto6 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto6), Math.min(myBitmap.getWidth(), aalto6)*myBitmap.getHeight()/myBitmap.getWidth(), true);
 pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+mitad+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto*2+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad*2-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*3-5,listimg.get(ii+5),micalidad);
   
}
if (!(listimg.get(ii+6).equals("0")))
{
  int aalto7 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+6));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto7 = (int) (anchorum*0.27); else aalto7 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());   
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto7), Math.min(myBitmap.getWidth(), aalto7)*myBitmap.getHeight()/myBitmap.getWidth(), true);
pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto*3+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*4-5,listimg.get(ii+6),micalidad);
 
}
if (!(listimg.get(ii+7).equals("0")))
{
  int aalto8 = anchorum;
                       myBitmap = BitmapFactory.decodeFile(listimg.get(ii+7));
                        if (myBitmap.getWidth()>myBitmap.getHeight()) aalto8 = (int) (anchorum*0.27); else aalto8 = (int) (anchorum*0.27*myBitmap.getHeight()/myBitmap.getWidth());  
                          myBitmap = Bitmap.createScaledBitmap(myBitmap, Math.min(myBitmap.getWidth(), aalto8), Math.min(myBitmap.getWidth(), aalto8)*myBitmap.getHeight()/myBitmap.getWidth(), true);
pon(canvas,myBitmap,(margenizquierdo*PUNTOS_CENTIMETRO)+mitad+5,(margensuperior*PUNTOS_CENTIMETRO)+cuarto*3+5, (margenizquierdo*PUNTOS_CENTIMETRO)+mitad*2-5, (margensuperior*PUNTOS_CENTIMETRO)+cuarto*4-5,listimg.get(ii+7),micalidad);
 
}

// Fin de las fotos, número de página abajo en el centro

String cabecera = numpag+" / "+numpag8;

canvas.drawText(cabecera, (float)(pagancho/2-25),(int) (pagalto-(margeninferior*PUNTOS_CENTIMETRO)),micalidad);

                    myPdfDocument.finishPage(myPage); // Final de página

            }  // Fin de for ii

         publishProgress(pDialog.getMax());
         return guardapdf(myPdfDocument,"v8x");
                }  else    return false; // fin de files     

      }

    protected void onProgressUpdate(Integer... a) {
          int cual = a[0];
          pDialog.setProgress(cual);
          if (cual == pDialog.getMax()) { pDialog.setMessage(lidioma[idioma][46]);
             Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show(); }
        }

    protected void onPreExecute() {
    	 pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				v8x.this.cancel(true);
			}
		});
    	 pDialog.setProgress(0);
    	 porcien = 0.0;
        pDialog.show();
      }

    protected void onPostExecute(Boolean result) {
      if (result) {
        pDialog.dismiss();
    	porcien = 0.0;
        Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio+"/inf_v8x.pdf", Toast.LENGTH_LONG).show();
        muestrapdf(directorio+"/inf_v8x.pdf");
      } else {
          pDialog.dismiss();
      }
    }

    @Override
    protected void onCancelled() {
    	pDialog.dismiss();
        Toast.makeText(Inicio.this, lidioma[idioma][49],Toast.LENGTH_SHORT).show();
    }

  }


	// Background task that lays out the photos of the folder nine to a page (3 x 3) and writes them into a PDF.
	class hh9x extends AsyncTask<String,Integer,Boolean>{
		
		@Override
		protected Boolean doInBackground(String... params) {
			if(fondo==null){
				pagalto = 595;
				pagancho = 841;
			}
			File tar =new File(directorio);
			File[] ficheros=tar.listFiles();
			List<String> cuales=new ArrayList<String>();
			cuales.clear();
			if(ficheros != null && ficheros.length >=1){
				for(int i=0;i<ficheros.length;i++){
					if(esfoto(ficheros[i])){
						cuales.add(ficheros[i].getAbsolutePath());
					}
				}
				int fintotal=cuales.size();
				if (fintotal == 0) return false;
				pDialog.setMax(fintotal);
				runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H9x.pdf"));
				// Sorted by name; descending reverses the sorted list.
				if(ascendente==true){
					Collections.sort(cuales);
				}else{
					Collections.sort(cuales);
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
				int tomaTotal=cuales.size()/9;
				// Width and height of one grid cell
				int migrabe1 = (int)(((pagancho)-(margenderecho*PUNTOS_CENTIMETRO)-(margenizquierdo*PUNTOS_CENTIMETRO))/3.0);
				int migrabe2 = (int)(((pagalto)  -(margensuperior*PUNTOS_CENTIMETRO)-(margeninferior*PUNTOS_CENTIMETRO)-(PUNTOS_CENTIMETRO))/3.0);
				int momo=0;
				 try {	
					    Document doc = new Document();					    
						File file = new File(directorio+"/inf_H9x.pdf");
			            FileOutputStream dest;
						dest = new FileOutputStream(file);
						doc.setPageSize(new Rectangle(pagancho,pagalto));
				        PdfWriter writer = PdfWriter.getInstance(doc, dest);
				        //Abrir el documento.
				        doc.open();
				        doc.setMargins(0, 0, 0, 0);
				        for(int oi=0;oi<(cuales.size());oi=oi+9){
				        	momo=momo+1;
				        	porcien=oi*1.0/fintotal;
				        	publishProgress(oi);
					        //realizamos una nueva página a partir de la segunda
					        if(oi!=0){
					        	doc.newPage(); 					      					        	
					        }
					        if(fondo!=null){
					        	fondeches2(doc, writer);
					        }
					        Paint paint = inipaint();
							paint.setTextSize(6);
					        Bitmap bMap = BitmapFactory.decodeFile(cuales.get(oi));
					        int tomalo0;
							if(bMap.getWidth()>bMap.getHeight()){
								tomalo0=(int) (anchorum*0.27);
							}else{
								tomalo0=(int) (anchorum*0.27*bMap.getHeight()/bMap.getWidth());
							}
							int tomalo=Math.min(bMap.getWidth(),tomalo0);
							int altorum=(int)(tomalo*(double)bMap.getHeight()/bMap.getWidth());
							Bitmap smallMarker =Bitmap.createScaledBitmap(bMap, tomalo, altorum, true);
							pon2(doc, writer, smallMarker, (margenizquierdo*PUNTOS_CENTIMETRO) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) - (1*5), cuales.get(oi),paint);
							if(!cuales.get(oi+1).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+1));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) - (1*5), cuales.get(oi+1),paint);
							}
							if(!cuales.get(oi+2).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+2));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (3*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) - (1*5), cuales.get(oi+2),paint);
							}
							if(!cuales.get(oi+3).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+3));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) - (1*5), cuales.get(oi+3),paint);
							}
							if(!cuales.get(oi+4).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+4));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) - (1*5), cuales.get(oi+4),paint);
							}
							if(!cuales.get(oi+5).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+5));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (3*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) - (1*5), cuales.get(oi+5),paint);
							}
							if(!cuales.get(oi+6).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+6));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (3*migrabe2) - (1*5), cuales.get(oi+6),paint);
							}
							if(!cuales.get(oi+7).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+7));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (3*migrabe2) - (1*5), cuales.get(oi+7),paint);
							}
							if(!cuales.get(oi+8).equals("0")){
								Bitmap ajam0=BitmapFactory.decodeFile(cuales.get(oi+8));
								int magoma0;
								if(ajam0.getWidth()>ajam0.getHeight()){
									magoma0=(int) (anchorum*0.27);
								}else{
									magoma0=(int) (anchorum*0.27*ajam0.getHeight()/ajam0.getWidth());
								}
								int magom2=Math.min(ajam0.getWidth(),magoma0);
								int magoma1=(int)(magom2*(double)ajam0.getHeight()/ajam0.getWidth());
								Bitmap ajam=Bitmap.createScaledBitmap(ajam0, magom2, magoma1, true);
								pon2(doc, writer, ajam, (margenizquierdo*PUNTOS_CENTIMETRO) + (2*migrabe1) + (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (2*migrabe2) + (1*5), (margenizquierdo*PUNTOS_CENTIMETRO) + (3*migrabe1) - (1*5), (margensuperior*PUNTOS_CENTIMETRO) + (3*migrabe2) - (1*5), cuales.get(oi+8),paint);
							}
							// Page number at the bottom of the page
							ColumnText ct = new ColumnText(writer.getDirectContent());  

							float marI=(float) (margenizquierdo*PUNTOS_CENTIMETRO);
							float ancho=(float) (pagancho-margenderecho*PUNTOS_CENTIMETRO);
							float anchoy=(float) (margeninferior*PUNTOS_CENTIMETRO+24.0);
							ct.setSimpleColumn(marI,0,ancho,anchoy);	
							Paragraph p = new Paragraph(new Phrase(momo + " / " + tomaTotal, FontFactory.getFont("Times", BaseFont.CP1252, true, 12, Font.NORMAL, BaseColor.BLACK)));
					         p.setAlignment(1);
					         ct.addElement(p);
					         ct.go();
				        }
				        //Cerrando el documento.
				        doc.close(); 
				        writer.close();
					} catch (IOException | DocumentException e) {
						return false;
					}

				return true;
			}
	        return false;
		}


        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    hh9x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            porcien = 0;

            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int prog = values[0];

            pDialog.setProgress(prog);
            if (prog == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H9x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H9x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_H9x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

	}

    class hh1x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    hh1x.this.cancel(true);
                }

            });

            pDialog.setProgress(0);
            porcien = 0;

            pDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int prog = values[0];

            pDialog.setProgress(prog);
            if (prog == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H1x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H1x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_H1x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }


        @Override
        protected Boolean doInBackground(String... params) {

            // without a background image the page is laid out in landscape
            if(fondo==null){
                pagalto=595;
                pagancho=841;
            }

            File[] files = new File(directorio).listFiles();

            List<String> losnombres = new ArrayList<String>();
            losnombres.clear();
            // When the folder can't be listed or holds no files, nothing is written and the task
            // returns false.
            if(files != null && files.length >= 1) {
                for(int i=0; i < files.length; i++)
                    if(esfoto(files[i]))
                        losnombres.add(files[i].getAbsolutePath());
                if (losnombres.isEmpty()) return false;

                pDialog.setMax(losnombres.size());
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H1x.pdf"));

                Bitmap imagenactual;


                // Sorted by name; descending reverses the sorted list.
                if(ascendente==true) {
                    Collections.sort(losnombres);
                } else {
                    Collections.sort(losnombres);
                    Collections.reverse(losnombres);
                }

                Document documento = new Document();
                try {
                    File f=new File(directorio+"/inf_H1x.pdf");
                    FileOutputStream ficheroPdf = new FileOutputStream(f);

                    Rectangle rectangle=new Rectangle(pagancho, pagalto);

                    documento.setPageSize(rectangle);

                    PdfWriter pw=PdfWriter.getInstance(documento, ficheroPdf);
                    documento.open();


                    documento.setMargins(0, 0, 0, 0);

                    int numpag=0;
                    for(int i=0;i<losnombres.size();i++){
                        numpag++;
                        double evo=i*1.0/losnombres.size();
                        porcien = evo;
                        publishProgress(i);
                        if(i!=0) documento.newPage();
                        if(fondo!=null) fondeches2(documento, pw);
                        Paint paint = inipaint();
                        paint.setTextSize(16f);
                        imagenactual=BitmapFactory.decodeFile(losnombres.get(i));
                        int anchof=anchorum;
                        int altof=0;

                        if(imagenactual.getWidth()>imagenactual.getHeight())anchof=anchorum;
                         else  anchof=(int)(anchorum*1.0*imagenactual.getHeight()/imagenactual.getWidth());

                        anchof=Math.min(imagenactual.getWidth(),anchof);
                        altof=(int)(anchof*1.0*imagenactual.getHeight()/imagenactual.getWidth());
                        imagenactual=Bitmap.createScaledBitmap(imagenactual, anchof, altof, true);

                        // margins are given in centimetres, about 28.4 points each
                        pon2(documento, pw,  imagenactual,  margenizquierdo*PUNTOS_CENTIMETRO,margensuperior*PUNTOS_CENTIMETRO,pagancho-(margenderecho*PUNTOS_CENTIMETRO),pagalto-(margeninferior*PUNTOS_CENTIMETRO)-(1*PUNTOS_CENTIMETRO), losnombres.get(i), paint);


                        ColumnText ct=new ColumnText(pw.getDirectContent());
                        ct.setSimpleColumn((float) (margenizquierdo * PUNTOS_CENTIMETRO), 0, (float) ((pagancho - (margenderecho * PUNTOS_CENTIMETRO))), (float) (24 + margeninferior * PUNTOS_CENTIMETRO));
                        Paragraph leyenda=new Paragraph(new Phrase((numpag)+" / "+losnombres.size(), FontFactory.getFont("Times", "Cp1252", true, 12f, Font.NORMAL, BaseColor.BLACK)));
                        leyenda.setAlignment(Element.ALIGN_CENTER);
                        ct.addElement(leyenda);
                        ct.go();
                    }

                    documento.close();pw.close();
                    return true;
                } catch (IOException e) {
                    // Error while creating file
                } catch (DocumentException e) {
                    // Error while building the document
                }
            }


            // Only a written PDF returns true; an empty folder or a caught IO or document error
            // returns false.
            return false;
        }
    }


  class hh4x extends AsyncTask<String,Integer,Boolean>
  {
    protected Boolean doInBackground(String... params) 
    {
      if (fondo==null)
      {
        pagalto=595;
        pagancho=841;
      }
      File[] files = new File(directorio).listFiles();

      List<String> fotos=new ArrayList<String>();
      fotos.clear();
      if (files== null) return false;
       
      if (files.length<1) return false;        
        
      int cont;
      for (cont=0;cont<files.length;cont++)
      {
        if (esfoto(files[cont])) fotos.add(files[cont].getAbsolutePath());
      }
    
      int totalficheros=fotos.size();
      if (totalficheros == 0) return false;

      pDialog.setMax(totalficheros);  
      runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio+"/inf_H4x.pdf"));
  
      if (ascendente)
       Collections.sort(fotos);
      else
      {
        Collections.sort(fotos);
        Collections.reverse(fotos);
      }
      
      // pad to a multiple of four; "0" marks an empty slot
      if (fotos.size()%4!=0) fotos.add("0");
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
        file = new File(directorio + "/inf_H4x.pdf");
        fos  = new FileOutputStream(file);

        document.setPageSize(new Rectangle(pagancho,pagalto));
        writer = PdfWriter.getInstance(document, fos);
        document.open();
        document.setMargins(0, 0, 0, 0);
        Paint paint;
        Bitmap fotoizquierda;
        Bitmap fotoderecha;
        // four photos per page, one in each quadrant
        for (int cont2=0;cont2<fotos.size();cont2++)
        {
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

            Bitmap foto1=BitmapFactory.decodeFile(fotos.get(cont2));
            int ancho1=0;
            if (foto1.getWidth()>foto1.getHeight()) ancho1=anchorum/2; else ancho1=(int)((double)anchorum*1/2*(double)foto1.getHeight()/(double)foto1.getWidth());              
            int nuevoalto1=(int)((double)Math.min(foto1.getWidth(),ancho1)*(double)foto1.getHeight()/(double)foto1.getWidth());
            int nuevoancho1=Math.min(foto1.getWidth(),ancho1);
            fotoizquierda=Bitmap.createScaledBitmap(foto1,nuevoancho1,nuevoalto1, true);  
            pon2(document,writer,fotoizquierda,margenizquierdo*PUNTOS_CENTIMETRO,margensuperior*PUNTOS_CENTIMETRO,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2-14.2,pagalto*0.5+margensuperior*14.2-margeninferior*14.2-14.2-PUNTOS_CENTIMETRO,fotos.get(cont2),paint);

            if (!fotos.get(cont2+1).equals("0"))
            {
              Bitmap foto2=BitmapFactory.decodeFile(fotos.get(cont2+1));
              int ancho2=0;
              if (foto2.getWidth()>foto2.getHeight()) ancho2=anchorum/2; else ancho2=(int)((double)anchorum*1/2*(double)foto2.getHeight()/(double)foto2.getWidth());              
              int nuevoalto2=(int)((double)Math.min(foto2.getWidth(),ancho2)*(double)foto2.getHeight()/(double)foto2.getWidth());
              int nuevoancho2=Math.min(foto2.getWidth(),ancho2);
              fotoderecha=Bitmap.createScaledBitmap(foto2,nuevoancho2,nuevoalto2, true);  
              pon2(document,writer,fotoderecha,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2+14.2,margensuperior*PUNTOS_CENTIMETRO,pagancho*1.0-margenderecho*PUNTOS_CENTIMETRO,pagalto*0.5+margensuperior*14.2-margeninferior*14.2-14.2-PUNTOS_CENTIMETRO,fotos.get(cont2+1),paint);
            }    
            if (!fotos.get(cont2+2).equals("0"))
            {
              Bitmap foto3=BitmapFactory.decodeFile(fotos.get(cont2+2));
              int ancho3=0;
              if (foto3.getWidth()>foto3.getHeight()) ancho3=anchorum/2; else ancho3=(int)((double)anchorum*1/2*(double)foto3.getHeight()/(double)foto3.getWidth());              
              int nuevoalto3=(int)((double)Math.min(foto3.getWidth(),ancho3)*(double)foto3.getHeight()/(double)foto3.getWidth());
              int nuevoancho3=Math.min(foto3.getWidth(),ancho3);
              fotoizquierda=Bitmap.createScaledBitmap(foto3,nuevoancho3,nuevoalto3, true);  
              pon2(document,writer,fotoizquierda,margenizquierdo*PUNTOS_CENTIMETRO,pagalto*0.5+margensuperior*14.2-margeninferior*14.2+14.2,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2-14.2,pagalto*1.0-margeninferior*PUNTOS_CENTIMETRO-PUNTOS_CENTIMETRO,fotos.get(cont2+2),paint);
            }
            if (!fotos.get(cont2+3).equals("0"))
            {
              Bitmap foto4=BitmapFactory.decodeFile(fotos.get(cont2+3));
              int ancho4=0;
              if (foto4.getWidth()>foto4.getHeight()) ancho4=anchorum/2; else ancho4=(int)((double)anchorum*1/2*(double)foto4.getHeight()/(double)foto4.getWidth());              
              int nuevoalto4=(int)((double)Math.min(foto4.getWidth(),ancho4)*(double)foto4.getHeight()/(double)foto4.getWidth());
              int nuevoancho4=Math.min(foto4.getWidth(),ancho4);
              fotoderecha=Bitmap.createScaledBitmap(foto4,nuevoancho4,nuevoalto4, true);  
              pon2(document,writer,fotoderecha,pagancho*0.5+margenizquierdo*14.2-margenderecho*14.2+14.2,pagalto*0.5+margensuperior*14.2-margeninferior*14.2+14.2,pagancho*1.0-margenderecho*PUNTOS_CENTIMETRO,pagalto*1.0-margeninferior*PUNTOS_CENTIMETRO-PUNTOS_CENTIMETRO,fotos.get(cont2+3),paint);
            }

          Phrase miFrase = new Phrase(Integer.toString(pagina)+" / "+Integer.toString(totalpaginas),FontFactory.getFont("Times", BaseFont.CP1252, true,12, 0, BaseColor.BLACK));  
          Paragraph pMiFrase = new Paragraph(miFrase);
          pMiFrase.setAlignment(Paragraph.ALIGN_CENTER);
          ColumnText ct;
          ct = new ColumnText(writer.getDirectContent());
          ct.setSimpleColumn((float)(margenizquierdo*PUNTOS_CENTIMETRO),0,(float)(pagancho-margenderecho*PUNTOS_CENTIMETRO),(float)(margeninferior*PUNTOS_CENTIMETRO+24));
          ct.addElement(pMiFrase);
          ct.go();
          cont2+=3;
        }
        document.close();
        writer.close();
      } 
      catch (IOException | DocumentException  ex) 
      {  
        return false;
      } 
      return true;
    }    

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
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean resultado) {
            // The dialog is dismissed either way; the PDF is opened only when the result is true.
            if (resultado) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_H4x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_H4x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_H4x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

  }


    class hh6x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... voids) {

            List<String> files = null;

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
                        if (esfoto(file[i])) {
                            files.add(file[i].getAbsolutePath());
                        }
                    }
                    int totalfotos = files.size();
                    if (totalfotos == 0) return false;
                    pDialog.setMax(totalfotos);
                    runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50] + "\n" + directorio + "/inf_H6x.pdf"));
                    // Sorted by full path; descending reverses the sorted list.
                    if (ascendente)
                        Collections.sort(files);
                    else {
                        Collections.sort(files);
                        Collections.reverse(files);
                    }

                    //Se rellena con "0" hasta completar páginas de 6 fotos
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
                    if ((files.size()) % 6 == 0) {
                    } else {
                        files.add("0");
                    }
                    //Se empieza a crear el PDF
                    int paginas = files.size() / 6;
                    int all = (int) ((pagancho - (margenderecho * PUNTOS_CENTIMETRO) - (margenizquierdo * PUNTOS_CENTIMETRO)) / 3);
                    int alt = (int) ((pagalto - (margensuperior * PUNTOS_CENTIMETRO) - (margeninferior * PUNTOS_CENTIMETRO) - PUNTOS_CENTIMETRO) / 2);
                    int pagina = 0;
                    Document document;
                    PdfWriter writer;
                    try {
                        document = new Document();
                        //En la raiz del directorio de las fotos del informe
                        File fpdf = new File(directorio + "/inf_H6x.pdf");
                        FileOutputStream fos = new FileOutputStream(fpdf);
                        document.setPageSize(new Rectangle(pagancho, pagalto));
                        writer = PdfWriter.getInstance(document, fos);
                        document.open();
                        document.setMargins(0, 0, 0, 0);//izquierdo, derecho, arriba y abajo
                    } catch (IOException | DocumentException de) {
                        return false;
                    }

                    try {
                        for (int h = 0; h < files.size(); h = h + 6) {
                            porcien = h * 1.0 / totalfotos;
                            publishProgress(h);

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
                            anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                            anchofoto = Math.min(bm1.getWidth(), anchofoto);
                            altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                            bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);
                            posx = margenizquierdo * PUNTOS_CENTIMETRO + 7;
                            posy = margensuperior * PUNTOS_CENTIMETRO + 7;
                            posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all - 7;
                            posy2 = margensuperior * PUNTOS_CENTIMETRO + alt - 7;
                            pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h), pin);

                            //Fila superior, segunda columna
                            if (!files.get(h + 1).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 1));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * PUNTOS_CENTIMETRO + all + 7;
                                posy = margensuperior * PUNTOS_CENTIMETRO + 7;
                                posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all * 2 - 7;
                                posy2 = margensuperior * PUNTOS_CENTIMETRO + alt - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 1), pin);
                            }

                            //Fila superior, tercera columna
                            if (!files.get(h + 2).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 2));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * PUNTOS_CENTIMETRO + all * 2 + 7;
                                posy = margensuperior * PUNTOS_CENTIMETRO + 7;
                                posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all * 3 - 7;
                                posy2 = margensuperior * PUNTOS_CENTIMETRO + alt - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 2), pin);
                            }

                            //Fila inferior, primera columna
                            if (!files.get(h + 3).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 3));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * PUNTOS_CENTIMETRO + 7;
                                posy = margensuperior * PUNTOS_CENTIMETRO + alt + 7;
                                posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all - 7;
                                posy2 = margensuperior * PUNTOS_CENTIMETRO + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 3), pin);
                            }

                            //Fila inferior, segunda columna
                            if (!files.get(h + 4).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 4));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * PUNTOS_CENTIMETRO + all + 7;
                                posy = margensuperior * PUNTOS_CENTIMETRO + alt + 7;
                                posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all * 2 - 7;
                                posy2 = margensuperior * PUNTOS_CENTIMETRO + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 4), pin);
                            }

                            //Fila inferior, tercera columna
                            if (!files.get(h + 5).equals("0")) {
                                bm1 = BitmapFactory.decodeFile(files.get(h + 5));
                                anchofoto = bm1.getWidth() > bm1.getHeight() ? (int) (anchorum * 0.333333) : (int) (anchorum * 0.333333 * bm1.getHeight() * 1.0 / bm1.getWidth());
                                anchofoto = Math.min(bm1.getWidth(), anchofoto);
                                altofoto = (int) (anchofoto * 1.0 * bm1.getHeight() / bm1.getWidth());
                                bm1 = Bitmap.createScaledBitmap(bm1, anchofoto, altofoto, true);

                                posx = margenizquierdo * PUNTOS_CENTIMETRO + all * 2 + 7;
                                posy = margensuperior * PUNTOS_CENTIMETRO + alt + 7;
                                posx2 = margenizquierdo * PUNTOS_CENTIMETRO + all * 3 - 7;
                                posy2 = margensuperior * PUNTOS_CENTIMETRO + alt * 2 - 7;
                                pon2(document, writer, bm1, posx, posy, posx2, posy2, files.get(h + 5), pin);
                            }

                            //Número de página centrado al pie
                            ColumnText text = new ColumnText(writer.getDirectContent());
                            text.setSimpleColumn((float) (margenizquierdo * PUNTOS_CENTIMETRO), 0, (float) (pagancho - margenderecho * PUNTOS_CENTIMETRO), (float) (margeninferior * PUNTOS_CENTIMETRO + 24.0));
                            pagina = pagina + 1;
                            Paragraph paragraph = new Paragraph(new Phrase(pagina + " / " + paginas, FontFactory.getFont("Times", "Cp1252", true, 12f, 0, BaseColor.BLACK)));
                            paragraph.setAlignment(1);
                            text.addElement(paragraph);
                            text.go();
                        }

                        document.close();
                        writer.close();
                        return true;
                    } catch (DocumentException de) {
                        //Si falla una página se deja de generar el informe
                    }

                }

            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progreso = values[0].intValue();

            pDialog.setProgress(progreso);
            if (progreso == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    hh6x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+ directorio + "/inf_H6x.pdf", Toast.LENGTH_LONG).show();


                muestrapdf(directorio + "/inf_H6x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_H6x.pdf", Toast.LENGTH_LONG).show();
            }
        }


        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }

    }


    class vv2x extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            int i,pagina,paginas,dup;
            dup=0;
            if (fondo == null)
            {
                pagalto=841;
                pagancho=595;
            }

            File f= new File(directorio);

            File[] files=f.listFiles();

            List<String> lfotos= new ArrayList<String>();

            lfotos.clear();

            // An empty or unlistable directory writes no PDF, and the method returns false.
            if (files == null || files.length <1){

            }
            else {

                for (i = 0; i < files.length; i++) {

                    if (esfoto(files[i])) {

                        lfotos.add(files[i].getAbsolutePath());
                        dup++;
                    }
                }

                if (dup == 0) return false;
                pDialog.setMax(dup);
                runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50]+"\n"+directorio + "/inf_V2x.pdf"));

                // Sorted by name; descending reverses the sorted list.
                if (ascendente)
                    Collections.sort(lfotos);
                else {
                    Collections.sort(lfotos);
                    Collections.reverse(lfotos);
                }


                if (lfotos.size() % 2 != 0)
                    lfotos.add("0"); //Si el tamaño es impar ponemos 0

                paginas = lfotos.size() / 2;


                double mancho = pagancho - (margenderecho * PUNTOS_CENTIMETRO) - (margenizquierdo * PUNTOS_CENTIMETRO);


                double halto = pagalto - (margensuperior * PUNTOS_CENTIMETRO) - (margeninferior * PUNTOS_CENTIMETRO);

                // Cada página se divide en dos mitades, una por foto
                int faltura = (int) ((halto - PUNTOS_CENTIMETRO) / 2.0);
                int imagancho = (int) mancho;


                Document document = null;
                FileOutputStream fos = null;
                PdfWriter pWriter = null;


                try {
                    document = new Document();

                    File f2 = new File(directorio + "/inf_V2x.pdf");


                    fos = new FileOutputStream(f2);

                    document.setPageSize(new Rectangle(pagancho, pagalto));
                    pWriter = PdfWriter.getInstance(document, fos);


                    document.open();
                    document.setMargins(0, 0, 0, 0);

                    for (i = 0, pagina = 1; i < lfotos.size(); i++, pagina++) {
                        Bitmap yourbitmap;
                        Bitmap resized;
                        Paint paint;
                        int ancho;
                        double escala;

                        porcien = 1 * i / (double) dup;

                        publishProgress(i);

                        if (i != 0) {
                            document.newPage();
                        }


                        paint = inipaint();

                        paint.setTextSize(12);


                        if (fondo != null)
                            fondeches2(document, pWriter);


                        yourbitmap = BitmapFactory.decodeFile(lfotos.get(i));
                        if (yourbitmap.getWidth() > yourbitmap.getHeight())
                            ancho = (int) (anchorum * 0.75);
                        else
                            ancho = (int) (((anchorum * 0.75) * yourbitmap.getHeight()) / yourbitmap.getWidth());

                        escala = Math.min(yourbitmap.getWidth(), ancho);
                        resized = Bitmap.createScaledBitmap(yourbitmap, (int) escala,
                                (int) ((escala * yourbitmap.getHeight()) / yourbitmap.getWidth()), true);

                        pon2(document, pWriter, resized, (14 + margenizquierdo * PUNTOS_CENTIMETRO), (14 + margensuperior * PUNTOS_CENTIMETRO), (margenizquierdo * PUNTOS_CENTIMETRO + imagancho - 14), (margensuperior * PUNTOS_CENTIMETRO + faltura - 14), lfotos.get(i), paint);


                        if (!lfotos.get(i + 1).equals("0")) {

                            yourbitmap = BitmapFactory.decodeFile(lfotos.get(i + 1));
                            if (yourbitmap.getWidth() > yourbitmap.getHeight())
                                ancho = (int) (anchorum * 0.75);
                            else
                                ancho = (int) (((anchorum * 0.75) * yourbitmap.getHeight()) / yourbitmap.getWidth());

                            escala = Math.min(yourbitmap.getWidth(), ancho);
                            resized = Bitmap.createScaledBitmap(yourbitmap, (int) escala,
                                    (int) ((escala * yourbitmap.getHeight()) / yourbitmap.getWidth()), true);

                            pon2(document, pWriter, resized, (14 + margenizquierdo * PUNTOS_CENTIMETRO), (margensuperior * PUNTOS_CENTIMETRO + faltura + 14), (margenizquierdo * PUNTOS_CENTIMETRO + imagancho - 14), (margensuperior * PUNTOS_CENTIMETRO + 2 * faltura - 14), lfotos.get(i + 1), paint);

                        }


                        ColumnText ct = new ColumnText(pWriter.getDirectContent());

                        ct.setSimpleColumn((float) (margenizquierdo * PUNTOS_CENTIMETRO), 0, (float) ((pagancho - margenderecho * PUNTOS_CENTIMETRO)), (float) (12 * 2 + margeninferior * PUNTOS_CENTIMETRO));
                        Phrase myText = new Phrase(pagina + " / " + paginas, FontFactory.getFont("Times", BaseFont.CP1252, true, 12, 0, BaseColor.BLACK));
                        Paragraph para = new Paragraph(myText);
                        para.setAlignment(Element.ALIGN_CENTER);
                        ct.addElement(para);
                        ct.go();


                        i++;
                    }

                    document.close();
                    pWriter.close();
                    return true;

                } catch (IOException | DocumentException e) {

                }


            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progreso = values[0].intValue();

            pDialog.setProgress(progreso);
            pDialog.setMessage(lidioma[idioma][45]);
            if (progreso == pDialog.getMax()) {
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this, lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    vv2x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien=0;
            pDialog.show();
        }


        /* Al finalizar la ejecución del hilo se lanza un mensaje informativo */
        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48] + directorio + "/inf_V2x.pdf", Toast.LENGTH_LONG).show();

                muestrapdf(directorio + "/inf_V2x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_V2x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        /* Si el hilo se cancela, simplemente se deja de ejecutar y se oculta el diálogo. */
        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }


    class vv6x extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            if (fondo==null){
                pagancho=595;
                pagalto=841;
            }

            ///manejo de PDF
            final String DIRECTORIO = directorio;

            File dir = new File(DIRECTORIO);
            File[] lista = dir.listFiles();
            List<String> lista2 = new ArrayList();
            Document document;

            lista2.clear();

            if (lista!=null) {
                if (lista.length >= 1) {

                    for (int i = 0; i < lista.length; i++) {
                        if (esfoto(lista[i])){
                            lista2.add(lista[i].getAbsolutePath());
                        }
                    }

                    int alcance = lista2.size();
                    if (alcance == 0) return false;
                    pDialog.setMax(alcance);
                    runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50] + "\n" + DIRECTORIO + "/inf_V6x.pdf"));

                    if(ascendente) Collections.sort(lista2);
                    else { Collections.sort(lista2); Collections.reverse(lista2); }

                    // The "0" placeholder goes at the tail, after the sorted photos.
                    if(lista2.size()%2!=0) lista2.add("0");

                    // relleno con "0" hasta completar páginas de 6 fotos
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");
                    if (lista2.size()%6!=0) lista2.add("0");

                    int ttt=lista2.size()/6;

                    String ficheroPdf = DIRECTORIO + "/inf_V6x.pdf";

                    int anchutil=(int)(((double)pagancho-margenderecho*PUNTOS_CENTIMETRO-margenizquierdo*PUNTOS_CENTIMETRO)/2);
                    int altutil=(int)(((double)pagalto-margensuperior*PUNTOS_CENTIMETRO-margeninferior*PUNTOS_CENTIMETRO-PUNTOS_CENTIMETRO)/3); // 3x2

                    try {
                        document = new Document();
                        FileOutputStream ficheroPdfS = new FileOutputStream(ficheroPdf);

                        document.setPageSize(new Rectangle(pagancho,pagalto));
                        PdfWriter writer = PdfWriter.getInstance(document, ficheroPdfS);
                        document.open();

                        document.setMargins(0, 0, 0, 0);

                        int posi = 0;
                        int pos = 0;
                        while (pos < lista2.size()) {

                            posi++;
                            porcien = (((double)pos)*1.0)/((double)alcance);
                            // Actualizo el diálogo de progreso
                            publishProgress(pos);

                            if (pos!=0) document.newPage();
                            Paint elpaint=inipaint();
                            elpaint.setTextSize(10);

                            if (fondo!=null) fondeches2(document,writer);

                            Bitmap laimagen;
                            Bitmap laimaScal;
                            Bitmap laimagen2;
                            Bitmap laimaScal2;

                            double factor1 = 0.333333;
                            double factor2 = 0.333333;
                            double altu2;
                            double ancho2;

                            laimagen=BitmapFactory.decodeFile(lista2.get(pos));
                            if (laimagen.getWidth() > laimagen.getHeight()) altu2 = (int)(anchorum * factor1);
                            else altu2 = (int)(anchorum * factor1 * laimagen.getHeight() / laimagen.getWidth());

                            // el ancho no supera el de la foto original y el alto guarda la proporción
                            ancho2=Math.min(laimagen.getWidth(),altu2);
                            altu2=ancho2*(double) laimagen.getHeight()/ (double) laimagen.getWidth();
                            laimaScal=Bitmap.createScaledBitmap(laimagen, (int)ancho2, (int)altu2, true);

///////
                            pon2(document,writer,laimaScal,1.0*PUNTOS_CENTIMETRO*margenizquierdo+14,1.0*PUNTOS_CENTIMETRO*margensuperior+14,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil-14,lista2.get(pos),elpaint);
///////
                            pos++;
                            // pon foto2
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil+14,1.0*PUNTOS_CENTIMETRO*margensuperior+14,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil*2-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil-14   ,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto3
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*PUNTOS_CENTIMETRO*margenizquierdo+14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil+14,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*2-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto4
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil+14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil+14   ,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil*2-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*2-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto5
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*PUNTOS_CENTIMETRO*margenizquierdo+14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*2+14,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*3-14,lista2.get(pos),elpaint);
///////
                            }
                            pos++;
                            // pon foto6
                            if (!lista2.get(pos).equals("0")){
                                laimagen2=BitmapFactory.decodeFile(lista2.get(pos));
                                if (laimagen2.getWidth() > laimagen2.getHeight()) altu2 = (int)(anchorum * factor2);
                                else altu2 = (int)(anchorum * factor2 * laimagen2.getHeight() / laimagen2.getWidth());
                                ancho2=Math.min(laimagen2.getWidth(),altu2);
                                altu2=ancho2*(double) laimagen2.getHeight()/ (double) laimagen2.getWidth();
                                laimaScal2=Bitmap.createScaledBitmap(laimagen2, (int)ancho2, (int)altu2, true);

///////
                                pon2(document,writer,laimaScal2,1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil+14, 1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*2+14, 1.0*PUNTOS_CENTIMETRO*margenizquierdo+anchutil*2-14,1.0*PUNTOS_CENTIMETRO*margensuperior+altutil*3-14, lista2.get(pos),elpaint);
///////
                            }


                            pos++;/////////////////////////////////////////
                            // número de página al pie
                            ColumnText ct = new ColumnText(writer.getDirectContent());
                            ct.setSimpleColumn((float)(margenizquierdo*PUNTOS_CENTIMETRO),0.0f, (float)(pagancho-margenderecho*PUNTOS_CENTIMETRO), (float)(margeninferior*PUNTOS_CENTIMETRO+24.0));
                            Phrase miphrase = new Phrase(posi+" / "+ttt, FontFactory.getFont("Times", BaseFont.CP1252, true, 12.0f, Font.NORMAL, BaseColor.BLACK));
                            Paragraph midoc = new Paragraph(miphrase);
                            midoc.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);

                            ct.addElement(midoc);
                            ct.go();

                        }//while
                        document.close();
                        writer.close();
                        return true;
                    } catch (IOException | DocumentException ioe) {

                    }
                }
            }
            return false;
        }

        // actualizo el diálogo de progreso con el valor actual (i)
        protected void onProgressUpdate(Integer... progreso) {
            int prog=progreso[0];
            pDialog.setProgress(prog);
            if (prog==pDialog.getMax()){
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this,lidioma[idioma][47],Toast.LENGTH_LONG).show();
            }
        }

        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialogInterface) {
                    vv6x.this.cancel(true);
                }

            });
            pDialog.setProgress(0);
            porcien=0;
            // Lo muestro
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result){
                // Cierro el diálogo de progreso para que el usuario pueda continuar
                pDialog.dismiss();
                porcien=0;
                Toast.makeText(getApplicationContext(),lidioma[idioma][48]+directorio+"/inf_V6x.pdf",Toast.LENGTH_LONG).show();
                muestrapdf(directorio+"/inf_V6x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio+"/inf_V6x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this,lidioma[idioma][49],Toast.LENGTH_SHORT).show();
        }
    }


    /**
     ***************************************************************************************************************************
     */

    class vv8x extends AsyncTask<String, Integer, Boolean> {//ordena de 8 en 8 por pagina, en 2 columnas y 4 filas
        // inicialmente incorporo las imagenes a una lista y luego las implemento en el documento en conjuntos de imgs por pagina
        @Override
        protected Boolean doInBackground(String... params) {
            File[] listaint;//lista de ficheros internos
            listaint = null;
            if (fondo == null) {
                pagalto = 841;
                pagancho = 595;
            }
            listaint = new File(directorio).listFiles();
            List<String> listaimagenes = new ArrayList<String>();
            listaimagenes.clear();
            if (listaint == null || listaint.length < 1) {
                // Returning false lets onPostExecute dismiss the progress dialog and say that no
                // PDF was written.
                return false;
            }
            int i = 0;
            for (i = 0; i < listaint.length; i++) {
                //bucle de ficheros
                if (esfoto(listaint[i])) {
                    listaimagenes.add(listaint[i].getAbsolutePath());
                }
            }
            int total = listaimagenes.size();
            if (total == 0) return false;
            pDialog.setMax(total);
            runOnUiThread(() -> pDialog.setMessage(lidioma[idioma][50] + "\n" + directorio + "/inf_V8x.pdf"));
            if (ascendente) {
                // Sorted by full path; descending reverses the sorted list.
                Collections.sort(listaimagenes);
            } else {
                Collections.sort(listaimagenes);
                Collections.reverse(listaimagenes);
            }
            // se rellena con "0" hasta un multiplo de 8
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            if (listaimagenes.size() % 8 != 0) {
                listaimagenes.add("0");
            }
            int totalpagnos = listaimagenes.size() / 8;


            int anchocol = (int) ((pagancho - margenderecho * PUNTOS_CENTIMETRO - margenizquierdo * PUNTOS_CENTIMETRO) / 2);
            int altofila = (int) ((pagalto - margensuperior * PUNTOS_CENTIMETRO - margeninferior * PUNTOS_CENTIMETRO - 1 * PUNTOS_CENTIMETRO) / 4);
            //
            try {
                PdfWriter writer;
                Document document = new Document();
                //saving the file-
                File mipdf = new File(directorio + "/inf_V8x.pdf");
                FileOutputStream output = new FileOutputStream(mipdf);
                Rectangle pagsize;
                pagsize = new Rectangle(pagancho, pagalto);
                document.setPageSize(pagsize);
                writer = PdfWriter.getInstance(document, output);
                document.open();
                document.setMargins(0, 0, 0, 0);
                int paginado = 0;
                for (int ibi = 0; ibi < listaimagenes.size(); ibi = ibi + 8) {
                    porcien = ibi * 1.0 / total;
                    publishProgress(ibi);
                    if (ibi != 0) {
                        document.newPage();
                    }
                    Paint pn = inipaint();
                    pn.setTextSize(8);
                    if (fondo != null) {
                        fondeches2(document, writer);
                    }
                    Bitmap bmp2;
                    //
                    bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi));
//***************************   fila uno izquierda
                    int limitedim = 0;
                    if (bmp2.getWidth() > bmp2.getHeight()) {
                        limitedim = (int) (anchorum * 0.27);
                    } else {
                        limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                    }
                    int ancho = Math.min(bmp2.getWidth(), limitedim);
                    int alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                    bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                    //
                    pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + 5, margensuperior * PUNTOS_CENTIMETRO + 5, margenizquierdo * PUNTOS_CENTIMETRO + anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + altofila - 5, listaimagenes.get(ibi), pn);
//***************************   fila uno derecha
                    if (!(listaimagenes.get(ibi + 1).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 1));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //**********************************************************************************************
                        String nombre = listaimagenes.get(ibi + 1);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + 5 + anchocol, margensuperior * PUNTOS_CENTIMETRO + 5, margenizquierdo * PUNTOS_CENTIMETRO + 2 * anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + altofila - 5, nombre, pn);
                    }
//***************************   fila dos izquierda
                    if (!(listaimagenes.get(ibi + 2).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 2));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 2);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + 5, margensuperior * PUNTOS_CENTIMETRO + altofila + 5, margenizquierdo * PUNTOS_CENTIMETRO + anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + 2 * altofila - 5, nombre, pn);
                    }
//***************************   fila dos derecha
                    if (!(listaimagenes.get(ibi + 3).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 3));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 3);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + anchocol + 5, margensuperior * PUNTOS_CENTIMETRO + altofila + 5, margenizquierdo * PUNTOS_CENTIMETRO + 2 * anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + 2 * altofila - 5, nombre, pn);
                    }
//***************************   fila tres izquierda
                    if (!(listaimagenes.get(ibi + 4).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 4));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 4);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + 5, altofila * 2 + margensuperior * PUNTOS_CENTIMETRO + 5, margenizquierdo * PUNTOS_CENTIMETRO + anchocol - 5, altofila * 2 + margensuperior * PUNTOS_CENTIMETRO + altofila - 5, nombre, pn);
                    }

//***************************   fila tres derecha
                    if (!(listaimagenes.get(ibi + 5).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 5));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 5);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + anchocol + 5, margensuperior * PUNTOS_CENTIMETRO + 2 * altofila + 5, margenizquierdo * PUNTOS_CENTIMETRO + 2 * anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + 3 * altofila - 5, nombre, pn);
                    }

//***************************   fila cuatro izquierda
                    if (!(listaimagenes.get(ibi + 6).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 6));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 6);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + 5, altofila * 2 + margensuperior * PUNTOS_CENTIMETRO + 5 + altofila, margenizquierdo * PUNTOS_CENTIMETRO + anchocol - 5, altofila * 2 + margensuperior * PUNTOS_CENTIMETRO + 1 * altofila + altofila - 5, nombre, pn);
                    }

//***************************   fila cuatro derecha
                    if (!(listaimagenes.get(ibi + 7).equals("0"))) {
                        limitedim = 0;
                        bmp2 = BitmapFactory.decodeFile(listaimagenes.get(ibi + 7));
                        if (bmp2.getWidth() > bmp2.getHeight()) {
                            limitedim = (int) (anchorum * 0.27);
                        } else {
                            limitedim = (int) ((anchorum) * 0.27 * bmp2.getHeight() / bmp2.getWidth());
                        }
                        ancho = Math.min(bmp2.getWidth(), limitedim);
                        alto = (int) ((double) ancho * bmp2.getHeight() / bmp2.getWidth());
                        bmp2 = Bitmap.createScaledBitmap(bmp2, ancho, alto, true);
                        //
                        String nombre = listaimagenes.get(ibi + 7);
                        pon2(document, writer, bmp2, margenizquierdo * PUNTOS_CENTIMETRO + anchocol + 5, margensuperior * PUNTOS_CENTIMETRO + 3 * altofila + 5, margenizquierdo * PUNTOS_CENTIMETRO + 2 * anchocol - 5, margensuperior * PUNTOS_CENTIMETRO + 4 * altofila - 5, nombre, pn);
                    }

                    //pie de pagina
                    ColumnText ct;
                    ct = new ColumnText(writer.getDirectContent());
                    ct.setSimpleColumn((float) (margenizquierdo * PUNTOS_CENTIMETRO), 0, (float) (pagancho - margenderecho * PUNTOS_CENTIMETRO), (float) (margeninferior * PUNTOS_CENTIMETRO + 24));
                    paginado++;
                    Paragraph para9 = new Paragraph(new Phrase(paginado + " / " + totalpagnos,
                            FontFactory.getFont("Times", "Cp1252",
                                    true, 12, Font.NORMAL, BaseColor.BLACK)
                    ));
                    para9.setAlignment(Element.ALIGN_CENTER);
                    ct.addElement(para9);
                    ct.go();
                }//fin for bi creador lista imagenes
                // Closing the document
                document.close();
                // Closing the writer
                writer.close();
                return true;
            } catch (IOException e) {
            } catch (DocumentException e) {
            }
            return false;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress((int) (progress[0]));
            if(progress[0]==pDialog.getMax()){
                pDialog.setMessage(lidioma[idioma][46]);
                Toast.makeText(Inicio.this,lidioma[idioma][47], Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    vv8x.this.cancel(true);
                }
            });
            pDialog.setProgress(0);
            porcien = 0;
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                pDialog.dismiss();
                porcien = 0;
                Toast.makeText(getApplicationContext(), lidioma[idioma][48]+directorio + "/inf_V8x.pdf", Toast.LENGTH_LONG).show();
                muestrapdf(directorio + "/inf_V8x.pdf");
            } else {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), lidioma[idioma][54] + directorio + "/inf_V8x.pdf", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
            pDialog.dismiss();
            Toast.makeText(Inicio.this, lidioma[idioma][49], Toast.LENGTH_SHORT).show();
        }
    }

}
