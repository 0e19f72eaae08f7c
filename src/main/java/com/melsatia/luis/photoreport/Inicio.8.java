package com.melsatia.luis.photoreport;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Start screen. It holds the selected language and the per-language message table that the other
 * screen text is drawn from.
 */
public class Inicio extends Activity {

    /**
     * Selected language. 1 is Spanish, 2 is English and 3 is French, matching the table rows. It
     * starts at 1, so labels come up in Spanish until it is changed.
     */
    int idioma = 1;
    /**
     * Target address for publicidad. It is read only at click time, so it can be set or replaced
     * at any point before that.
     */
    public String TextoPubli;
    /**
     * Message table indexed as [language][message]. Row 0 is never written, so it needs at least 4
     * rows, and entries up to 59 are written, so each row needs at least 60 columns. It must be
     * allocated before cambiaidioma runs, or the first write fails.
     */
    String[][] lidioma;
    // Sets the on-screen labels and fills the message table for the selected language
    // (1 Spanish, 2 English, 3 French).
    void cambiaidioma(){
        // The three branches are independent checks. Any value other than 1, 2 or 3 leaves the
        // on-screen labels as they were, while the table below is still filled.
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
        // The table is refilled for all three languages on every call, whatever idioma is, so
        // readers pick a row with idioma and never need to call this again after switching. Column
        // 0 is kept empty in every row.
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

        // Entry 4 states a fixed 1000-pixel width, while entries 8 and 29 are suffixes for a width
        // chosen at run time.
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

        // Entries 8 and 29 are both suffixes after a width value, with a leading space or ": "
        // separator. Keep that separator so the number does not run into the word.
        lidioma[1][8]=" píxeles máximo de ancho";
        lidioma[2][8]="px of maximum width";
        lidioma[3][8]=": Largeur maximale en pixels";

        lidioma[1][9]="Seleccionar direcorio";
        lidioma[2][9]="Select folder";
        lidioma[3][9]="Sélectionner le dossier";

        // Help texts such as entries 10, 12, 14, 16, 18, 20 and 22 contain the HTML tags <b> and
        // <br>. They must go through an HTML-aware renderer, or the tags appear literally.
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

        // Messages with "\n" are meant to span two lines. The same applies to entries 25, 43 and
        // 47.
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

        // Entries 36 and 37 are fragments joined with other text. Their leading and trailing
        // spaces and "\n" are part of the layout, so translations must keep them.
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

        // Entries 54 to 59 are empty in every language. They still fix the minimum row length at
        // 60, so removing them without shrinking the allocation changes nothing, and using a
        // higher index needs a larger array.
        lidioma[1][54]="";
        lidioma[2][54]="";
        lidioma[3][54]="";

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

    /**
     * Public with a single View parameter, the form Android needs to call it from an onClick
     * attribute in a layout. It opens whatever TextoPubli holds, so that field must contain a URI
     * string before the click. startActivity throws ActivityNotFoundException when no installed
     * app handles the ACTION_VIEW intent.
     */
    public void publicidad(View view) {
        String uri = TextoPubli;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }
    /**
     * Same as publicidad, but always opens one fixed web address instead of a field value.
     */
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
}
