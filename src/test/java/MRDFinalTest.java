import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test runs MRDFinal as its users do: a java process of its own on the compiled classes, in
// a working folder that holds a copy of the example data/, with the number of individuals and
// their ids written to its standard input. P1 and P2 are diseased and share a haplotype over
// markers 480 to 1020 of data/.
class MRDFinalTest {
	static final String ALL = "4\nP1 P2 P3 P4\n";
	static final String FOUND = "first_longest:\t[469,1025]";

	@TempDir
	Path work;
	Path data;

	@BeforeEach
	void copyData() throws IOException {
		data = Files.createDirectories(work.resolve("data"));
		try (Stream<Path> files = Files.list(Paths.get("data"))) {
			for (Path f : (Iterable<Path>) files::iterator)
				Files.copy(f, data.resolve(f.getFileName()));
		}
	}

	String run(String input, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", Paths.get("target", "classes").toAbsolutePath().toString(), "MRDFinal"));
		command.addAll(List.of(args));
		Process p = new ProcessBuilder(command).directory(work.toFile())
				.redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			in.write(input.getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	String result(int n) throws IOException {
		return Files.readString(work.resolve("z-result-" + n + ".txt"));
	}

	void rename(String from, String to) throws IOException {
		Files.move(data.resolve(from), data.resolve(to));
	}

	// puts a marker line in front of marker 700, inside the shared stretch
	void insertMarker(String line) throws IOException {
		List<String> lines = Files.readAllLines(data.resolve("genotype.txt"));
		lines.add(701, line);
		Files.write(data.resolve("genotype.txt"), lines);
	}

	// writes genotype.txt for P1 to P4 over n markers: the calls given for a marker, else base
	void genotypes(int n, String base, Map<Integer, String> calls) throws IOException {
		List<String> lines = new ArrayList<>(List.of("chr\tpos\tP1\tP2\tP3\tP4"));
		for (int i = 0; i < n; i++)
			lines.add("1\t" + i + "\t" + calls.getOrDefault(i, base));
		Files.write(data.resolve("genotype.txt"), lines);
	}

	@Test
	void detectsTheSharedRegion() throws Exception {
		assertTrue(run(ALL).contains(FOUND + "\nsecond_longest:\t[0,0]\nthird_longest:\t[0,0]"));
		assertTrue(result(1).contains("[469,1025]\t557\t[0,0]\t0\t[0,0]\t0\n"));
		assertTrue(result(1).contains("The used time is "));
	}

	@Test
	void readsTheFilesNamedByGAndD() throws Exception {
		rename("genotype.txt", "g.txt");
		rename("diseased-status.txt", "d.txt");
		assertTrue(run(ALL, "-g", "g.txt", "-d", "d.txt").contains(FOUND));
		assertTrue(result(1).contains("[469,1025]\t557"));
	}

	@Test
	void scoresAgainstTheFilesNamedByHAndA() throws Exception {
		rename("diseased-haplotype.txt", "h.txt");
		rename("ancestor.txt", "a.txt");
		String out = run(ALL, "-h", "h.txt", "-a", "a.txt");
		assertTrue(out.contains("The real mutation regions are: \n[477,1022]"));
		assertTrue(out.contains(FOUND));
		assertTrue(out.contains("precision: 0.980251, recall: 1.000000"));
		assertTrue(result(2).contains(
				"[477,1022]\t[469,1025]\t557\t[0,0]\t0\t[0,0]\t0\t0.980251\t1.000000"));
	}

	@Test
	void dropsAMarkerWithAMissingCallForEveryone() throws Exception {
		// P1 and P2 are opposite homozygotes here, but P3 has no call, so the marker goes
		insertMarker("1\t700\tAA\tGG\tNN\tAC");
		assertTrue(run(ALL).contains(FOUND));
	}

	@Test
	void rejectsAWindowWhereDiseasedAreOppositeHomozygotes() throws Exception {
		// the missing call is P4's, who is not typed, so the marker stays and no window is left
		insertMarker("1\t700\tAA\tGG\tAC\tNN");
		assertTrue(run("3\nP1 P2 P3\n").contains("first_longest:\t[0,0]"));
		assertTrue(result(1).contains("[0,0]\t0\t[0,0]\t0\t[0,0]\t0\n"));
	}

	@Test
	void rowsFollowTheFilesInWhateverOrderTheIdsAreTyped() throws Exception {
		assertTrue(run("4\nP4 P2 P3 P1\n").contains(FOUND));
	}

	@Test
	void scoresOnlyWhenBothHAndAAreGiven() throws Exception {
		assertTrue(run(ALL, "-h", "diseased-haplotype.txt").contains(FOUND));
		assertTrue(Files.exists(work.resolve("z-result-1.txt")));
		assertFalse(Files.exists(work.resolve("z-result-2.txt")));
	}

	@Test
	void linksEachDiseasedDuplicateToTheFirst() throws Exception {
		// P1, P2 and P4 are diseased and alike over [100,1400], P3 is healthy. At 200 P4 is
		// homozygous where P1 is not, so P4's second haplotype leaves P1's there.
		Files.write(data.resolve("diseased-status.txt"),
				List.of("id", "P1\tP2\tP3\tP4", "status", "0\t0\t1\t0"));
		String apart = "AA\tAA\tGG\tGG";
		genotypes(1500, "AA\tAA\tGG\tAA", Map.of(100, apart, 200, "AG\tAG\tGG\tAA", 1400, apart));
		assertTrue(run(ALL).contains("first_longest:\t[200,1400]\nsecond_longest:\t[0,0]"));
	}

	@Test
	void aJoinedRunThatFailsItsReTestGivesNoRegion() throws Exception {
		// [0,500) and [1000,1500) pass and are joined across [500,1000), where P3 carries the
		// diseased haplotype; joined, P3 carries it throughout. [2000,2500) passes alone.
		String p = "AG\tAA\tAA\tAA", q = "AA\tAG\tAA\tAA", r = "AG\tAG\tAG\tAA";
		String x = "AA\tGG\tAA\tAA";
		genotypes(2800, "AA\tAA\tAA\tAA", Map.ofEntries(
				Map.entry(10, p), Map.entry(20, q), Map.entry(30, r),
				Map.entry(510, p), Map.entry(520, q), Map.entry(530, "AA\tAA\tAA\tGG"),
				Map.entry(1010, p), Map.entry(1020, q), Map.entry(1030, r),
				Map.entry(1600, x), Map.entry(2100, "AA\tAA\tGG\tGG"), Map.entry(2700, x)));
		assertTrue(run(ALL).contains("first_longest:\t[1600,2700]\nsecond_longest:\t[0,0]"));
	}
}
