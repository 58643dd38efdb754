/*
 * Starts a local HTTP server that serves this class's resources, selects Chrome once for the whole
 * class, and reloads page.html before every test so each test starts on the same page. The tests
 * call the utilities the way a caller would. They check the results through titles, element text,
 * attributes, sizes, cookies and files. The server, the two page URLs and the browser session are
 * shared by all tests. The reload resets the page but not window size, position, open tabs or
 * cookies, so some tests set those first. stop closes the session, then confirms it is gone.
 */
package com.obtevik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchSessionException;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

import com.sun.net.httpserver.HttpServer;

/** Drives one Chromium session through TestingUtilities, as a caller does, on pages served on localhost. */
class TestingUtilitiesTest implements TestingUtilities.Utilities {

    /**
     * Set once in start and used by stop; static because JUnit requires BeforeAll and AfterAll
     * methods to be static.
     */
    static HttpServer server;
    /**
     * page is the main page URL and next is the frame page URL; next is made by swapping the file
     * name, so both share host and port.
     */
    static String page, next;

    /**
     * JUnit injects a new empty temporary directory for each test, which lets takesScreenshots
     * expect exactly three files.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is looked up as a class resource; because it starts with a slash it
            // resolves from the classpath root, so /page.html maps to page.html there.
            try (InputStream in = TestingUtilitiesTest.class.getResourceAsStream(exchange.getRequestURI().getPath())) {
                byte[] body = in == null ? new byte[0] : in.readAllBytes();
                // A missing resource gets 404 with length -1, meaning no body, so writing the
                // empty array sends nothing; a found one gets 200 with its exact byte length.
                exchange.sendResponseHeaders(in == null ? 404 : 200, in == null ? -1 : body.length);
                exchange.getResponseBody().write(body);
            }
            // Runs after the try block, so the resource stream is closed before the exchange ends.
            exchange.close();
        });
        server.start();
        page = "http://localhost:" + server.getAddress().getPort() + "/page.html";
        next = page.replace("page.html", "frame.html");
        u.setBrowser("chrome");
    }

    @AfterAll
    static void stop() throws Exception {
        // The browser is closed before the server stops; title must then throw
        // NoSuchSessionException, which shows that closeBrowser really ended the session.
        u.closeBrowser();
        server.stop(0);
        assertThrows(NoSuchSessionException.class, u::title);
    }

    @BeforeEach
    void load() {
        // Undoes DOM changes left by earlier tests, such as typed text, dropped elements and moved
        // boxes.
        u.go(page);
    }

    /** Runs the call and gives what it printed to standard output. */
    static String printed(Callable<?> call) throws Exception {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is redirected to an in-memory stream with autoflush, and the finally block
        // restores it, so a throwing call never leaves System.out redirected.
        System.setOut(new PrintStream(out, true));
        try {
            call.call();
        } finally {
            System.setOut(original);
        }
        // trim drops the trailing line separator, so one println comes back as its bare text.
        return out.toString().trim();
    }

    @Test
    void unknownBrowserNameKeepsTheSession() throws Exception {
        // The driver is captured to show that the capitalised name Chrome is rejected with a
        // printed message while the same session stays in place.
        WebDriver held = u.driver;
        assertEquals("Select a browser to run tests in and run the tests again.", printed(() -> u.setBrowser("Chrome")));
        assertSame(held, u.driver);
        assertEquals("Main page", u.title());
    }

    @Test
    void navigates() {
        // The window is shrunk first so the width check means something: go must maximize, leaving
        // width above 500.
        u.resize(500, 400);
        u.go(page);
        assertTrue(u.width() > 500, "go maximizes the window");
        u.goTo(next);
        assertEquals("Frame page", u.title());
        u.back();
        assertEquals("Main page", u.title());
        u.forward();
        assertEquals("Frame page", u.title());
        u.f5();
        assertEquals("Frame page", u.title());
    }

    @Test
    void readsThePage() {
        assertEquals("Main page", u.title());
        assertTrue(u.getSource().contains("id=\"dst\""));
        assertEquals("localhost", u.getDomain());
    }

    @Test
    void findsByEveryLocatorType() throws Exception {
        // Each pair is a locator type and a value that matches exactly one element, so find must
        // return non-null and findAll a list of one.
        String[][] locators = {{"id", "next"}, {"name", "who"}, {"class", "nav"}, {"tag", "select"},
                {"css", "#color"}, {"xpath", "//a"}, {"link", "Next page"}, {"partialLink", "Next"}};
        for (String[] l : locators) {
            assertNotNull(u.find(l[0], l[1]), l[0]);
            assertEquals(1, u.findAll(l[0], l[1]).size(), l[0]);
        }
        // Four elements have class box, which shows that findAll returns every match, not just the
        // first.
        assertEquals(4, u.findAll("class", "box").size());
        Object[] found = new Object[2];
        assertEquals("Invalid locator type!!!\nInvalid locator type!!!",
                printed(() -> found[0] = u.find("label", "x")) + "\n" + printed(() -> found[1] = u.findAll("label", "x")));
        // The array records both results; matching a new two-null array proves that both returned
        // null.
        assertArrayEquals(new Object[2], found);
    }

    @Test
    void actsOnElements() throws Exception {
        WebElement name = u.find("id", "name");
        u.input(name, "Ada");
        u.click(u.find("id", "greet"));
        assertEquals("Hello Ada", u.getText(u.find("id", "out")));
        // The field with name who is the same field as id name, so this appends " L" to "Ada", and
        // the greeting becomes "Hello Ada L".
        u.input("name", "who", " L");
        u.click("id", "greet");
        assertEquals("Hello Ada L", u.getText("id", "out"));
        assertEquals("input", u.getTag(name));
        assertEquals("select", u.getTag("id", "color"));
        assertEquals("Ada L", u.attribute(name, "value"));
        // The locator form takes the type, the value, and then the attribute name; here it reads
        // the field's name attribute.
        assertEquals("who", u.attribute("id", "name", "name"));
    }

    @Test
    void selectsFromDropdowns() throws Exception {
        WebElement color = u.find("id", "color");
        // The options are r, g and b in that order, labelled Red, Green and Blue, so index 2
        // selects b; each selection is read back through the select's value.
        u.selectIndex(color, 2);
        assertEquals("b", u.attribute(color, "value"));
        u.selectIndex("id", "color", 0);
        assertEquals("r", u.attribute(color, "value"));
        u.selectValue(color, "g");
        assertEquals("g", u.attribute(color, "value"));
        u.selectValue("id", "color", "b");
        assertEquals("b", u.attribute(color, "value"));
        u.selectText(color, "Red");
        assertEquals("r", u.attribute(color, "value"));
        u.selectText("id", "color", "Green");
        assertEquals("g", u.attribute(color, "value"));
        assertEquals(3, u.getOptions(color).size());
        assertEquals("Blue", u.getOptions("id", "color").get(2).getText());
    }

    @Test
    void dragsAndDrops() throws Exception {
        WebElement drag = u.find("id", "drag");
        u.dragAndDrop(drag, u.find("id", "drop"));
        assertEquals("dropped", u.getText("id", "drop"));
        // Reloading restores the page after the first drop, so the locator form starts from the
        // same state.
        u.go(page);
        u.dragAndDrop("id", "drag", "id", "drop");
        assertEquals("dropped", u.getText("id", "drop"));
        drag = u.find("id", "drag");
        Point before = drag.getLocation();
        u.dragAndDrop(drag, 30, 20);
        // The same WebElement stays valid because nothing reloads between drags, so offsets add
        // up: +30,+20 and then -10,+5 give a net move of 20,25 from before.
        assertEquals(before.moveBy(30, 20), drag.getLocation());
        u.dragAndDrop("id", "drag", -10, 5);
        assertEquals(before.moveBy(20, 25), drag.getLocation());
    }

    @Test
    void measuresSizes() throws Exception {
        u.resize(900, 700);
        assertEquals(new Dimension(900, 700), u.size());
        assertEquals(900, u.width());
        assertEquals(700, u.height());
        WebElement sized = u.find("id", "sized");
        assertEquals(new Dimension(100, 80), u.size(sized));
        // Dragging the grip by 40,30 grows the 100 by 80 box to 140 by 110. A further -20,10 gives
        // 120 by 120, so width and height both read 120.
        u.resize(u.find("id", "grip"), 40, 30);
        assertEquals(new Dimension(140, 110), u.size("id", "sized"));
        u.resize("id", "grip", -20, 10);
        assertEquals(120, u.width(sized));
        assertEquals(120, u.width("id", "sized"));
        assertEquals(120, u.height(sized));
        assertEquals(120, u.height("id", "sized"));
    }

    @Test
    void findsPositions() throws Exception {
        u.setPosition(30, 40);
        assertEquals(new Point(30, 40), u.position());
        assertEquals(30, u.positionX());
        assertEquals(40, u.positionY());
        WebElement dst = u.find("id", "dst");
        // dst's expected position comes from the page layout and is unrelated to the window
        // position of 30,40 set above.
        assertEquals(new Point(450, 240), u.position(dst));
        assertEquals(new Point(450, 240), u.position("id", "dst"));
        assertEquals(450, u.positionX(dst));
        assertEquals(450, u.positionX("id", "dst"));
        assertEquals(240, u.positionY(dst));
        assertEquals(240, u.positionY("id", "dst"));
    }

    @Test
    void changesWindowState() {
        // Starting from 600 by 500 gives the maximize and full-screen checks room to grow. The
        // final maximize undoes minimize for later tests, since load does not reset window state.
        u.resize(600, 500);
        u.maximize();
        assertTrue(u.width() > 600);
        u.fullScreen();
        assertTrue(u.width() > 600);
        u.minimize();
        assertEquals("hidden", ((JavascriptExecutor) u.driver).executeScript("return document.visibilityState;"));
        u.maximize();
    }

    @Test
    void waits() throws Exception {
        long start = System.nanoTime();
        u.wait(1);
        // At least one full second, 1,000,000,000 nanoseconds, must pass during wait(1).
        assertTrue(System.nanoTime() - start >= 1_000_000_000L);
    }

    @Test
    void switchesFrames() throws Exception {
        u.iframe(u.find("id", "frm"));
        assertEquals("Inside the frame", u.getText("id", "inside"));
        u.exitIframe();
        u.iframe("css", "iframe");
        assertEquals("Inside the frame", u.getText("id", "inside"));
        u.exitIframe();
        u.iframe("frm");
        assertEquals("Inside the frame", u.getText("id", "inside"));
        u.exitIframe();
        u.iframe(0);
        assertEquals("Inside the frame", u.getText("id", "inside"));
        u.exitIframe();
        // Each frame entry is paired with exitIframe. Finding dst, a main-page element, shows that
        // the last exit returned to the top level.
        assertEquals(1, u.findAll("id", "dst").size());
    }

    @Test
    void opensTabsAndWindows() {
        // Counted first because earlier tests can leave windows open. tab(open) is the new tab
        // that loaded next, and tab(0) still shows the main page.
        int open = u.driver.getWindowHandles().size();
        u.newTab();
        u.goTo(next);
        u.newWindow();
        assertEquals(open + 2, u.driver.getWindowHandles().size());
        assertEquals("Frame page", u.tab(open).getTitle());
        assertEquals("Main page", u.tab(0).getTitle());
    }

    @Test
    void takesScreenshots() throws Exception {
        u.screenshot(dir.resolve("page-").toString());
        u.snapElement(dir.resolve("box-").toString(), u.find("id", "dst"));
        u.snapElement(dir.resolve("grip-").toString(), "id", "grip");
        File[] shots = dir.toFile().listFiles();
        assertEquals(3, shots.length);
        for (File shot : shots) {
            // Names are the given prefix plus a timestamp of year, month, day, hour, minute and
            // second, then .png.
            assertTrue(shot.getName().matches("(page|box|grip)-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.png"), shot.getName());
            byte[] head = Files.readAllBytes(shot.toPath());
            // Bytes 1 to 3 of a PNG file's signature read PNG, so this checks the file content and
            // not only its name.
            assertEquals("PNG", new String(head, 1, 3, StandardCharsets.US_ASCII));
        }
    }

    @Test
    void printsToPdf() {
        // print returns Base64 text, whose decoded bytes must begin with %PDF.
        byte[] pdf = Base64.getDecoder().decode(u.print("1"));
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.US_ASCII));
    }

    @Test
    void answersDialogs() throws Exception {
        u.click("id", "alertBtn");
        // alert returns a message saying whether the dialog text equals the expected text. The
        // boolean form also accepts or dismisses a confirm, and the page writes the choice into
        // out.
        assertEquals("Message matches.", u.alert("Hi"));
        u.click("id", "alertBtn");
        assertEquals("Message doesn't match.", u.alert("Hello"));
        u.click("id", "confirmBtn");
        assertEquals("Message matches.", u.alert("Sure?", false));
        assertEquals("false", u.getText("id", "out"));
        u.click("id", "confirmBtn");
        assertEquals("Message doesn't match.", u.alert("Sure", true));
        assertEquals("true", u.getText("id", "out"));
        u.click("id", "promptBtn");
        u.prompt("Ada");
        assertEquals("Ada", u.getText("id", "out"));
    }

    @Test
    void keepsCookies() {
        // Cleared first because the session, with its cookies, lasts across tests.
        u.deletCookies();
        u.addCookie("plain", "1");
        u.addCookie("strict", "2", "Strict");
        assertEquals("1", u.getCookie("plain").getValue());
        assertEquals("Strict", u.getCookie("strict").getSameSite());
        assertEquals(2, u.cookie().size());
        u.deletCookie(u.getCookie("plain"));
        assertNull(u.getCookie("plain"));
        u.deletCookieByName("strict");
        assertTrue(u.cookie().isEmpty());
        u.addCookie("again", "3");
        u.deletCookies();
        assertTrue(u.cookie().isEmpty());
    }

    @Test
    void listsLinks() throws Exception {
        String root = page.replace("page.html", "");
        // getLinks gives the link to next, and getImages gives the logo as an absolute URL under
        // root.
        assertEquals(List.of(next), u.getLinks());
        assertEquals(List.of(root + "logo.png"), u.getImages());
        // next appears twice, so getAllLinks keeps duplicates.
        assertEquals(List.of(next, root + "logo.png", next), u.getAllLinks());
    }

    @Test
    void writesAndReadsFiles() throws Exception {
        String name = dir.resolve("notes.txt").toString();
        u.writeFile(name, "first");
        assertEquals("first", new String(u.readFile(name)));
        u.writeFile(name, "second");
        // The second write appends after a line separator instead of overwriting the first.
        assertEquals("first" + System.lineSeparator() + "second", new String(u.readFile(name)));
        assertThrows(IOException.class, u.fr::ready);
    }

    @Test
    void sharesOneInstance() {
        // An anonymous implementation with no overrides must see the same u object, already on the
        // main page.
        TestingUtilities.Utilities other = new TestingUtilities.Utilities() { };
        assertSame(u, other.u);
        assertEquals("Main page", other.u.title());
    }
}
