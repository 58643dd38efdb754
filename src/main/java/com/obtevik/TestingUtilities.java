package com.obtevik;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.openqa.selenium.Alert;
import org.openqa.selenium.By;
import org.openqa.selenium.Cookie;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.Pdf;
import org.openqa.selenium.Point;
import org.openqa.selenium.PrintsPage;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.WindowType;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.io.FileHandler;
import org.openqa.selenium.print.PrintOptions;
import org.openqa.selenium.safari.SafariDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Wraps one WebDriver session and its helpers in public mutable fields. Methods assume setBrowser
 * has run and that the fields still belong to that session.
 */
public class TestingUtilities {

    public WebDriver driver;
    public WebDriverWait wait;
    public JavascriptExecutor j;
    public Actions action;
    public FileInputStream fin;
    public FileOutputStream fos;
    public FileWriter fw;
    public FileReader fr;
    public BufferedWriter bw;
    public BufferedReader br;
    public File file;

    /**
     * Fields declared in an interface are implicitly public, static and final. Every class
     * implementing Utilities therefore shares this one TestingUtilities, and with it one driver,
     * one wait and one Actions instance.
     */
    public interface Utilities {

        // shared instance for implementing classes
        TestingUtilities u = new TestingUtilities();

    }

    public WebDriver setBrowser(String browser) {

        // Matching is exact and case-sensitive, so "Chrome" falls to the default branch. A null
        // name throws NullPointerException from the string switch.
        switch (browser) {
            case "chrome":
                driver = new ChromeDriver();
                break;
            case "firefox":
                driver = new FirefoxDriver();
                break;
            case "edge":
                driver = new EdgeDriver();
                break;
            case "safari":
                driver = new SafariDriver();
                break;
            default:
                // An unrecognised or differently cased name creates no driver and skips the setup
                // below, returning whatever driver this instance already held (null on a fresh one).
                System.out.println("Select a browser to run tests in and run the tests again.");
                return driver;

        }
        // setting default implicit timeout
        driver.manage().timeouts().implicitlyWait(Duration.ofSeconds(10));
        // setting default explicit timeout
        wait = new WebDriverWait(driver, Duration.ofSeconds(10));
        // initializing advanced operation class
        this.action = new Actions(driver);
        // returning webdriver instance
        return driver;
    }

    public void closeBrowser() throws InterruptedException {

        // A fixed two-second pause runs before the browser closes.
        Thread.sleep(2000);
        // close ends the current window, then quit ends the session with all remaining windows.
        // quit must come last because the driver is unusable after it.
        driver.close();
        driver.quit();
    }

    public void go(String link) {
        driver.get(link);
        // Every call to go also maximizes the window, unlike goTo.
        driver.manage().window().maximize();
    }

    public void goTo(String link) {
        driver.navigate().to(link);
    }

    public String getDomain() {
        // The cast requires the driver to implement JavascriptExecutor; the script result is
        // turned into a string.
        j = (JavascriptExecutor) driver;
        return j.executeScript("return document.domain;").toString();
    }

    public String getSource() {
        return driver.getPageSource();
    }

    public String title() {
        return driver.getTitle();
    }

    /* get element methods */

    public WebElement find(String locator, String value) throws InterruptedException {

        // Returns null for an unknown locator type, so callers that chain a method on the result
        // then throw NullPointerException.
        WebElement el = null;
        switch (locator) {
            case "id":
                // Waits up to 10 seconds for the element to be both present and visible. A hidden
                // or missing element ends in TimeoutException rather than null.
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.id(value)));
                break;
            case "name":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.name(value)));
                break;
            case "class":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.className(value)));
                break;
            case "tag":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.tagName(value)));
                break;
            case "css":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(value)));
                break;
            case "xpath":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.xpath(value)));
                break;
            case "link":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.linkText(value)));
                break;
            case "partialLink":
                el = wait.until(ExpectedConditions.visibilityOfElementLocated(By.partialLinkText(value)));
                break;
            default:
                System.out.println("Invalid locator type!!!");
                break;
        }
        return el;
    }

    public List<WebElement> findAll(String locator, String value) throws InterruptedException {

        // Unlike find, this does not wait for visibility, so hidden elements are included. No
        // match gives an empty list and an unknown locator type gives null.
        List<WebElement> el = null;
        switch (locator) {
            case "id":
                el = driver.findElements(By.id(value));
                break;
            case "name":
                el = driver.findElements(By.name(value));
                break;
            case "class":
                el = driver.findElements(By.className(value));
                break;
            case "tag":
                el = driver.findElements(By.tagName(value));
                break;
            case "css":
                el = driver.findElements(By.cssSelector(value));
                break;
            case "xpath":
                el = driver.findElements(By.xpath(value));
                break;
            case "link":
                el = driver.findElements(By.linkText(value));
                break;
            case "partialLink":
                el = driver.findElements(By.partialLinkText(value));
                break;
            default:
                System.out.println("Invalid locator type!!!");
                break;
        }
        return el;
    }

    /* elements functions */

    /**
     * sending input to web element
     * @param el - web element
     * @param value - string
     */
    public void input(WebElement el, String value) {
        el.sendKeys(value);
    }

    /**
     * sending input to web element
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @param value - string
     */
    public void input(String locatorType, String locator, String value) throws InterruptedException {
        find(locatorType, locator).sendKeys(value);
    }

    /**
     * getting text from web element
     * @param el - web element
     * @return - element text
     */
    public String getText(WebElement el) {
        return el.getText();
    }

    /**
     * getting text from web element
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @return - element text
     */
    public String getText(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getText();
    }

    /**
     * getting web element tag name
     * @param el - web element
     * @return - element tag
     */
    public String getTag(WebElement el) {
        return el.getTagName();
    }

    /**
     * getting web element tag name
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @return - element tag
     */
    public String getTag(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getTagName();
    }

    /**
     * getting web element attribute
     * @param el - web element
     * @param att - string
     * @return - attribute value
     */
    public String attribute(WebElement el, String att) {
        return el.getAttribute(att);
    }

    /**
     * getting web element attribute
     * @param locator - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param value - string
     * @param att - string
     * @return - attribute value
     */
    public String attribute(String locator, String value, String att) throws InterruptedException {
        return find(locator, value).getAttribute(att);
    }

    /**
     * clicking on web element
     * @param el - web element
     */
    public void click(WebElement el) {
        el.click();
    }

    /**
     * clicking on web element
     * @param locator - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param value - string
     */
    public void click(String locator, String value) throws InterruptedException {
        find(locator, value).click();
    }

    /**
     * selecting from dropdown with an index
     * @param el - web element
     * @param index - integer
     */
    public void selectIndex(WebElement el, int index) {
        // Select accepts only a select element and throws UnexpectedTagNameException otherwise.
        // Indexes start at 0.
        Select dd = new Select(el);
        dd.selectByIndex(index);
    }

    /**
     * selecting from dropdown with an index
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                    'link', 'partialLink']
     * @param locator - string
     * @param index - integer
     */
    public void selectIndex(String locatorType, String locator, int index) throws InterruptedException {
        Select dd = new Select(find(locatorType, locator));
        dd.selectByIndex(index);
    }

    /**
     * selecting from dropdown with element value
     * @param el - web element
     * @param value - string
     */
    public void selectValue(WebElement el, String value) {
        Select dd = new Select(el);
        dd.selectByValue(value);
    }

    /**
     * selecting from dropdown with element value
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                    'link', 'partialLink']
     * @param locator - string
     * @param value - string
     */
    public void selectValue(String locatorType, String locator, String value) throws InterruptedException {
        Select dd = new Select(find(locatorType, locator));
        dd.selectByValue(value);
    }

    /**
     * selecting from dropdown with element visible text
     * @param el - web element
     * @param value - string
     */
    public void selectText(WebElement el, String value) {
        Select dd = new Select(el);
        dd.selectByVisibleText(value);
    }

    /**
     * selecting from dropdown with element visible text
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                            'link', 'partialLink']
     * @param locator - string
     * @param value - string
     */
    public void selectText(String locatorType, String locator, String value) throws InterruptedException {
        Select dd = new Select(find(locatorType, locator));
        dd.selectByVisibleText(value);
    }

    /**
     * getting web element options
     * incase of multible option
     * @param el - web element
     * @return list of options
     */
    public List<WebElement> getOptions(WebElement el) {
        Select dd = new Select(el);
        return dd.getOptions();
    }

    /**
     * getting web element options
     * incase of multible option
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                    'link', 'partialLink']
     * @param locator - string
     * @return list of options
     */
    public List<WebElement> getOptions(String locatorType, String locator) throws InterruptedException {
        Select dd = new Select(find(locatorType, locator));
        return dd.getOptions();
    }

    /**
     * drag and drop web element on another element
     * @param elFrom - web element
     * @param elTo - web element
     */
    public void dragAndDrop(WebElement elFrom, WebElement elTo) {
        action.dragAndDrop(elFrom, elTo).build().perform();
    }

    /**
     * drag and drop web element on another element
     * @param locatorTypeFrom - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                         'link', 'partialLink']
     * @param locatorFrom - string
     * @param locatorTypeTo - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                      'link', 'partialLink']
     * @param locatorTo - string
     */
    public void dragAndDrop(String locatorTypeFrom, String locatorFrom, String locatorTypeTo, String locatorTo) throws InterruptedException {
        // Both elements are found, the source first, before the drag starts. Each lookup may wait
        // up to 10 seconds.
        action.dragAndDrop(find(locatorTypeFrom,locatorFrom), find(locatorTypeTo, locatorTo)).build().perform();
    }

    /**
     * drag and drop web element on screen area
     * instead of dropping on another element
     * @param el - web element
     * @param xOffset - integer
     * @param yOffset - integer
     */
    public void dragAndDrop(WebElement el, int xOffset, int yOffset) {
        // The offsets are in pixels, measured from where the element is grabbed.
        action.dragAndDropBy(el,xOffset,yOffset).build().perform();
    }

    /**
     * drag and drop web element on screen area
     * instead of dropping on another element
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @param xOffset - integer
     * @param yOffset - integer
     */
    public void dragAndDrop(String locatorType, String locator, int xOffset, int yOffset) throws InterruptedException {
        action.dragAndDropBy(find(locatorType, locator),xOffset,yOffset).build().perform();
    }

    /**
     * getting browser window dimensions
     * @return - width and height
     */
    public Dimension size() {
        return driver.manage().window().getSize();
    }

    /**
     * getting web element dimensions
     * @param el - web element
     * @return - width and height
     */
    public Dimension size(WebElement el) {
        return el.getSize();
    }

    /**
     * getting web element dimensions
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @return - width and height
     */
    public Dimension size(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getSize();
    }

    /**
     * getting browser window width
     * @return - width
     */
    public int width() {
        return driver.manage().window().getSize().getWidth();
    }

    /**
     * getting web element width
     * @param el - web element
     * @return - width
     */
    public int width(WebElement el) {
        return el.getSize().getWidth();
    }

    /**
     * getting web element width
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @return - width
     */
    public int width(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getSize().getWidth();
    }

    /**
     * getting browser window height
     * @return - height
     */
    public int height() {
        return driver.manage().window().getSize().getHeight();
    }

    /**
     * getting web element height
     * @param el - web element
     * @return - height
     */
    public int height(WebElement el) {
        return el.getSize().getHeight();
    }

    /**
     * getting web element height
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @return - height
     */
    public int height(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getSize().getHeight();
    }

    /**
     * resize browser window
     * @param width - integer
     * @param height - integer
     */
    public void resize(int width, int height) {
        driver.manage().window().setSize(new Dimension(width, height));
    }

    /**
     * resize html element by holding and dragging a corner of the element
     * @param el - web element
     * @param xOffset - integer
     * @param yOffset - integer
     */
    public void resize(WebElement el, int xOffset, int yOffset) {
        // The pointer is pressed on the element, moved by the offsets in pixels, then released, in
        // that order.
        action.clickAndHold(el).moveByOffset(xOffset,yOffset).release().build().perform();
    }

    /**
     * resize html element by holding and dragging a corner of the element
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     * @param xOffset - integer
     * @param yOffset - integer
     */
    public void resize(String locatorType, String locator, int xOffset, int yOffset) throws InterruptedException {
        action.clickAndHold(find(locatorType,locator)).moveByOffset(xOffset,yOffset).release().build().perform();
    }

    /**
     * getting the position of the browser window from top left corner
     * @return - x and y coordinates of the top left corner
     */
    public Point position() {
        return driver.manage().window().getPosition();
    }

    public Point position(WebElement el) {
        return el.getLocation();
    }

    public Point position(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getLocation();
    }

    /**
     * getting the horizontal position of the browser window from top left corner
     * @return - x coordinate of the top left corner
     */
    public int positionX() {
        return driver.manage().window().getPosition().getX();
    }

    public int positionX(WebElement el) {
        return el.getLocation().getX();
    }

    public int positionX(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getLocation().getX();
    }

    /**
     * getting the vertical position of the browser window from top left corner
     * @return - y coordinate of the top left corner
     */
    public int positionY() {
        return driver.manage().window().getPosition().getY();
    }

    public int positionY(WebElement el) {
        return el.getLocation().getY();
    }

    public int positionY(String locatorType, String locator) throws InterruptedException {
        return find(locatorType, locator).getLocation().getY();
    }

    /**
     * moving the browser window to new postion
     * @param x - integer
     * @param y - integer
     */
    public void setPosition(int x, int y) {
        driver.manage().window().setPosition(new Point(x, y));
    }

    /**
     * minimizing the browser window
     */
    public void minimize() {
        driver.manage().window().minimize();
    }

    /**
     * maximizing the browser window
     */
    public void maximize() {
        driver.manage().window().maximize();
    }

    /**
     * making the browser window fullscreen
     */
    public void fullScreen() {
        driver.manage().window().fullscreen();
    }

    /**
     * adding a hard wait !!avoid use if possible!!
     * @param seconds - integer
     */
    public void wait(int seconds) throws InterruptedException {
        // The multiplication is done in int, so 3 seconds becomes 3000 ms, but values above
        // 2147483 seconds overflow. A negative result makes Thread.sleep throw
        // IllegalArgumentException.
        Thread.sleep(seconds * 1000);
    }

    /* iframe methods */

    /**
     * switching control to an iframe html element
     * @param el - iframe html element
     */
    public void iframe(WebElement el) {
        driver.switchTo().frame(el);
    }

    /**
     * switching control to an iframe html element
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     */
    public void iframe(String locatorType, String locator) throws InterruptedException {
        // The frame element must be visible, since lookup goes through find.
        driver.switchTo().frame(find(locatorType,locator));
    }

    /**
     * switching control to an iframe html element
     * @param value - string, frame name or id
     */
    public void iframe(String value) {
        // Matches a frame by its name or id attribute.
        driver.switchTo().frame(value);
    }

    /**
     * switching control to an iframe html element
     * @param index - integer
     */
    public void iframe(int index) {
        // Counts frames in the current document from 0.
        driver.switchTo().frame(index);
    }

    /**
     * switching back from the iframe to the main webpage
     */
    public void exitIframe() {
        // Returns to the top-level document from any depth of nested frames.
        driver.switchTo().defaultContent();
    }

    /**
     * switching to the tab at the given index
     * @param index - integer
     * @return web driver
     */
    public WebDriver tab(int index) {

        // Copies the window handles into a list so they can be indexed from 0. An index outside
        // the list throws IndexOutOfBoundsException.
        ArrayList<String> tabs = new ArrayList<>(driver.getWindowHandles());
        return driver.switchTo().window(tabs.get(index));
    }

    /**
     * adding and switch to a new tab
     */
    public void newTab() {
        // The driver's focus moves to the new tab, so later calls act on it until tab() or another
        // switch.
        driver.switchTo().newWindow(WindowType.TAB);
    }

    /**
     * adding and switching to a new window
     */
    public void newWindow() {
        driver.switchTo().newWindow(WindowType.WINDOW);
    }

    /**
     * capturing a screenshot for confirmation
     */
    public void screenshot(String path) throws IOException {
        // The cast requires the driver to implement TakesScreenshot.
        File scrFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
        // The path is used as a filename prefix, not a directory, and no separator is added. So
        // "shots/home-" gives a file in shots named home- followed by a timestamp to the second
        // and ".png". Two captures within the same second produce the same name.
        FileHandler.copy(scrFile, new File(path + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png"));
    }

    /**
     * capturing a screenshot of an HTML element(usually a failed element, potential bug, etc.)
     * @param path - string
     * @param el - web element
     */
    public void snapElement(String path, WebElement el) throws IOException {
        File scrFile = el.getScreenshotAs(OutputType.FILE);
        FileHandler.copy(scrFile, new File(path + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png"));
    }

    /**
     * capturing a screenshot of an HTML element(usually a failed element, potential bug, etc.)
     * @param path - string
     * @param locatorType - string ['id', 'name', 'class', 'tag', 'css', 'xpath',
     *                   'link', 'partialLink']
     * @param locator - string
     */
    public void snapElement(String path, String locatorType, String locator) throws IOException, WebDriverException, InterruptedException {
        File scrFile = find(locatorType, locator).getScreenshotAs(OutputType.FILE);
        FileHandler.copy(scrFile, new File(path + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png"));
    }

    /**
     * generate a printout of all pages in the range selected and returns the output as a string to be able to attach it to reports
     * @param range
     */
    public String print(String range) {

        // The cast requires the driver to implement PrintsPage.
        PrintsPage printer = (PrintsPage) driver;
        PrintOptions printOptions = new PrintOptions();
        // The range uses page-range syntax such as "1-3".
        printOptions.setPageRanges(range);
        Pdf pdf = printer.print(printOptions);
        // The PDF comes back as a Base64-encoded string, not raw bytes, which lets it be attached
        // to reports as text.
        return pdf.getContent();
    }

    /**
     * go back to previous page
     */
    public void back() {
        driver.navigate().back();
    }

    /**
     * go forward to next page
     */
    public void forward() {
        driver.navigate().forward();
    }

    /**
     * refresh page (reload current page)
     */
    public void f5() {
        driver.navigate().refresh();
    }

    /**
     * check if alert is present check alert text is valid and then accept/confirm alert
     * @param text
     */
    public String alert(String text) {
        // Waits up to 10 seconds for a dialog and throws TimeoutException if none appears. The
        // text comparison is exact and case-sensitive.
        Alert alert = wait.until(ExpectedConditions.alertIsPresent());
        String result;
        if(alert.getText().equals(text))
            result = "Message matches.";
        else
            result = "Message doesn't match.";
        // The alert is accepted whether or not the text matched, so the returned message is the
        // only record of the outcome.
        alert.accept();
        return result;
    }

    /**
     * check if alert is present check alert text is valid and then accept or dismiss alert
     * @param text
     * @param click
     */
    public String alert(String text, Boolean click) {
        Alert alert = wait.until(ExpectedConditions.alertIsPresent());
        String result;
        if(alert.getText().equals(text))
            result = "Message matches.";
        else
            result = "Message doesn't match.";
        // click is a boxed Boolean, so passing null throws NullPointerException when it is unboxed
        // here.
        if(click)
            alert.accept();
        else
            alert.dismiss();
        return result;
    }

    /**
     * check if prompt is present and enter text into it
     * @param text
     */
    public void prompt(String text) {

        // Waits up to 10 seconds for the dialog; the text is typed before accepting, since
        // accepting closes it.
        Alert alert = wait.until(ExpectedConditions.alertIsPresent());
        alert.sendKeys(text);
        alert.accept();
    }

    /**
     * adding cookies to current browser session
     * @param key
     * @param value
     */
    public void addCookie(String key, String value) {
        // The cookie is attached to the domain of the page currently loaded, so a page of that
        // domain must be open first.
        driver.manage().addCookie(new Cookie(key,value));
    }

    /**
     * adding cookies to current browser session
     * @param key
     * @param value
     * @param strictLax
     */
    public void addCookie(String key, String value, String strictLax) {

        // sameSite is expected to be "Strict", "Lax" or "None".
        Cookie cookie = new Cookie.Builder(key,value)
                .sameSite(strictLax)
                .build();
        driver.manage().addCookie(cookie);
    }

    /**
     * getting a cookie by name in current browser session
     * @param name
     * @return
     */
    public Cookie getCookie(String name) {
        // Returns null when no cookie has that name.
        return driver.manage().getCookieNamed(name);
    }

    /**
     * getting all cookies in in current browser session
     * @return
     */
    public Set<Cookie> cookie() {

        return driver.manage().getCookies();
    }

    /**
     * removing cookies from the current browser session
     * @param cookie
     */
    public void deletCookie(Cookie cookie) {
        driver.manage().deleteCookie(cookie);
    }

    /**
     * removing cookies from the current browser session
     * @param name
     */
    public void deletCookieByName(String name) {
        driver.manage().deleteCookieNamed(name);
    }

    /**
     * removing cookies from the current browser session
     */
    public void deletCookies() {
        driver.manage().deleteAllCookies();
    }

    /**
     * getting all links (href) on the current page
     * @return
     */
    public List<String> getLinks() throws InterruptedException{

        // Anchors are collected whether visible or not, and an anchor without an href adds a null
        // entry.
        List<WebElement> as = findAll("tag","a");
        List<String> hrefs = new ArrayList<>();
        for(WebElement a : as) {
            hrefs.add(attribute(a, "href"));
        }
        return hrefs;
    }

    /**
     * getting all image links (scr) on the current page
     * @return
     */
    public List<String> getImages() throws InterruptedException{

        // Images are collected whether visible or not, and an image without a src adds a null
        // entry.
        List<WebElement> images = findAll("tag", "img");
        List<String> srcs = new ArrayList<>();
        for (WebElement image : images) {
            srcs.add(attribute(image, "src"));
        }
        return srcs;
    }

    /**
     * getting all image links (scr) and links (href) on the current page
     * @return
     */
    public List<String> getAllLinks() throws InterruptedException{

        List<String> allLinks = new ArrayList<>();
        // Both queries finish before any attribute is read. An element carrying both href and src
        // appears in each list, so both its URLs are added, hrefs first.
        List<WebElement> hrefs = findAll("xpath","//*[@href]");
        List<WebElement> srcs = findAll("xpath","//*[@src]");
        for (WebElement href : hrefs) {
            allLinks.add(attribute(href, "href"));
        }
        for (WebElement src : srcs) {
            allLinks.add(attribute(src, "src"));
        }
        return allLinks;
    }

    /**
     * writes content to a text file
     * handles if file doesn't exist by creating a new file with the given file name and writes the content in it
     * @param name
     * @param content
     * @throws IOException
     */
    public void writeFile(String name, String content) throws IOException {

        file = new File(name);
        // createNewFile needs the parent directory to exist; a missing directory makes it throw
        // IOException.
        if(!file.exists())
            file.createNewFile();
        // true opens in append mode so existing content is kept.
        fw = new FileWriter(file.getAbsoluteFile(), true); // append to existing content
        // The length is read after the writer is opened in append mode. A non-empty file gets a
        // line separator before the new content, while an empty or newly created file starts with
        // the content itself. For example, appending "b" to a file holding "a" yields "a", a
        // separator, then "b".
        if(file.length() > 0) // handled to make sure the new added data won't be placed the same line for files with content
            fw.write(System.lineSeparator());
        fw.write(content);
        // Closing flushes the written text to the file.
        fw.close();
    }

    /**
     * returns file content as a character array to be used for further processing in tests
     * @param name
     * @return
     * @throws IOException
     */
    public char[] readFile(String name) throws IOException {

        file = new File(name);
        fr = new FileReader(file);
        char[] content = new char[(int) file.length()];
        int length = 0, read;
        while (length < content.length && (read = fr.read(content, length, content.length - length)) > 0)
            length += read;
        fr.close();
        return Arrays.copyOf(content, length);
    }

}
