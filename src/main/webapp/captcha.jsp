<%@ page contentType="image/png" pageEncoding="UTF-8" import="java.awt.*,java.awt.image.BufferedImage,java.util.Random,javax.imageio.ImageIO"%><%
    // the check code of the login pages: four digits, kept in session attribute "rand"
    Random random = new Random();
    String rand = String.valueOf(1000 + random.nextInt(9000));
    session.setAttribute("rand", rand);
    BufferedImage image = new BufferedImage(80, 26, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(new Color(230, 230, 230));
    g.fillRect(0, 0, 80, 26);
    for (int i = 0; i < 12; i++) {
        g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
        g.drawLine(random.nextInt(80), random.nextInt(26), random.nextInt(80), random.nextInt(26));
    }
    g.setFont(new Font("Monospaced", Font.BOLD, 20));
    for (int i = 0; i < 4; i++) {
        g.setColor(new Color(20 + random.nextInt(110), 20 + random.nextInt(110), 20 + random.nextInt(110)));
        g.drawString(rand.substring(i, i + 1), 18 * i + 6, 21);
    }
    g.dispose();
    response.setHeader("Cache-Control", "no-cache");
    ImageIO.write(image, "png", response.getOutputStream());
    out.clear();
    out = pageContext.pushBody();
%>
