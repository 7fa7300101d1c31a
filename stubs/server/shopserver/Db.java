/*
 * The shop API stand-in's state, in memory: users and their logins, verification codes, uploaded
 * files, and the seed data (texts, catalogue...) read from seed.json. Passwords arrive encrypted
 * with the server's RSA public key, which the app is given as RSAUtils.PUBLIC_KEY.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class Db {
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String username;
        public String avatars = "";
        public String vip = "0";
        public String sex = "0";
        public String birthday = "";
        public String invite_code;
        public String endtime = "";
        public int score;
        /** Withdrawable money and the figures of the member page, in yuan. */
        public double money;
        public int pay;
        public double order;
        public final List<String> openids = new ArrayList<>();
    }

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The pictures that seed.json names, each served as a placeholder made when first asked for. */
    private final Set<String> seedPictures = new HashSet<>();
    private final Random random = new Random();
    private final KeyPair keys;

    Db(JsonObject seed) throws Exception {
        this.seed = seed;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        Matcher picture = Pattern.compile(Pattern.quote(ShopServer.SEED_FILES) + "([^\"]+)").matcher(seed.toString());
        while (picture.find()) seedPictures.add(picture.group(1));
    }

    /** A served file, or null; a seed picture is a plain placeholder: one solid square, its colour from its name. */
    public byte[] file(String name) throws IOException {
        if (!files.containsKey(name) && seedPictures.contains(name)) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int colour = Color.HSBtoRGB(Math.floorMod(name.hashCode() * 0x9E3779B9, 360) / 360f, 0.6f, 0.85f);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, colour);
            files.put(name, png(image));
        }
        return files.get(name);
    }

    public static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The public key as RSAUtils.PUBLIC_KEY holds it: X.509, Base64 without line breaks. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** A password field as the app sends it (RSA, PKCS#1, Base64 with line breaks), or null. */
    public String decrypt(String field) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(field)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Makes and keeps a 6-digit code for the phone, and shows it on the console. */
    public String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("[shop API] verification code for " + phone + ": " + code);
        return code;
    }

    public boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    public User byPhone(String phone) {
        for (User user : users) if (user.phone.equals(phone)) return user;
        return null;
    }

    public User byToken(String token) {
        return tokens.get(token);
    }

    public User addUser(String phone, String password) {
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.password = password;
        user.username = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        user.invite_code = String.valueOf(100000 + user.id);
        users.add(user);
        return user;
    }

    /** A new login for the user; older tokens stay valid. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }
}
