import Controller.Controller_2;

public class Main {

    /**
     *Skapar en main-klass som anropar Controller_2-klassen.
     */
    public static void main(String[] args) {
        // Constructing the controller is the whole startup, since its constructor builds the UI.
        new Controller_2();
    }
}
