package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.StandIn.Fail;
import standin.StandIn.Req;

/**
 * Stored files: GET /storage/<folder>/<name> (category, slider, package, job, faculty, course and
 * company images, topic PDFs, the photos users upload) from the uploads in {@link Store#files} or
 * the folder {@code stubs/backend/storage} (setting {@code standin.storage}): plain placeholder
 * PNGs and a small PDF. {@link #pdf} writes the PDFs the stand-in makes (AnalysisArea: a mock test's result).
 */
final class FilesArea {
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("GET", "/storage/", this::stored);
    }

    private JsonObject stored(Req r) throws IOException {
        String name = r.path.substring("/storage/".length());
        byte[] bytes = db.files.get(name);
        File f = new File(folder(), name);
        if (bytes == null && !name.contains("..") && f.isFile()) bytes = Files.readAllBytes(f.toPath());
        if (bytes == null) throw new Fail(404, "File not found.");
        return r.file(bytes, name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png" : "image/jpeg");
    }

    private static File folder() {
        String dir = System.getProperty("standin.storage");
        if (dir != null) return new File(dir);
        return new File(new File(System.getProperty("standin.data", "stubs/backend/seed.json")).getAbsoluteFile().getParentFile(), "storage");
    }

    /** A one-page PDF 1.4 showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 790 Td 22 TL\n");
        for (String l : lines) text.append("(").append(l.replaceAll("[^ -~]", "?").replaceAll("([\\\\()])", "\\\\$1")).append(") '\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
