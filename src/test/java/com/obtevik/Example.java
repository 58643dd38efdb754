package com.obtevik;

/** Opens a page in the named browser, prints its title, domain and links, and takes a screenshot. */
public class Example implements TestingUtilities.Utilities {

    public static void main(String[] args) throws Exception {
        u.setBrowser(args[0]);
        u.go(args[1]);
        System.out.println("Title: " + u.title());
        System.out.println("Domain: " + u.getDomain());
        System.out.println("Links: " + u.getAllLinks());
        u.screenshot("example-");
        u.closeBrowser();
    }
}
